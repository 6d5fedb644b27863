package unnamed;

/**
 * A handler reports through canHandle and canRetry whether it applies to a request. handleRequest
 * streams the results.
 */
public interface PlaybackRequestHandler {
  /**
   * @param request Current playback request
   * @return True if this handler should be considered a retry handler.
   */
  boolean canRetry(PlaybackRequest request);

  /**
   * @param request Current playback request
   * @return True if this handler can handle the current request.
   */
  boolean canHandle(PlaybackRequest request);

  /**
   * Handles the current request.
   *
   * @param request Context of the request to handle.
   * @return Stream of the request's results.
   */
  Flow3<PlaybackResult> handleRequest(RequestContext request);
}
