/*
 * Callbacks for a connection opening, for each request and response passing through it, and for
 * its closing.
 */
package unnamed;

public interface ConnectionListener {
    void onOpen();

    void onRequest(final androidx.activity.BackEventCompat httpRequest);

    void onResponse(final androidx.activity.BackEventCompat httpResponse);

    void onClose();
}
