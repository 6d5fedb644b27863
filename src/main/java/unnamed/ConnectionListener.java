package unnamed;

/**
 * Receives a connection opening and closing, and each request and response.
 */
public interface ConnectionListener {
    void onOpen();

    void onRequest(final nj httpRequest);

    void onResponse(final nj httpResponse);

    void onClose();
}
