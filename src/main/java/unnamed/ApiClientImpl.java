/*
 * Client type whose LiveDataAdapter base is built with the main-thread executor.
 */
package unnamed;

public final class ApiClientImpl extends LiveDataAdapter implements Cancellable {

    public ApiClientImpl(ClientOptions options) {
        super(MainExecutors.getMainExecutor());
    }

}
