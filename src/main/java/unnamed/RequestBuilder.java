/*
 * Builder that starts from the default image info message; its access argument is unused.
 */
package unnamed;

public final class RequestBuilder extends MessageBuilderBase implements ProtoDispatch {
    public RequestBuilder(RequestBuilderAccess access) {
        super(ImageInfoMessage.getDefaultInstance());
    }
}
