/*
 * Handle to an HTTP exchange that exposes its request and response and can cancel it.
 */
package unnamed;

import java.io.IOException;

public interface HttpCall {
    void cancel() throws IOException;

    Request getRequest();

    Response getResponse();
}
