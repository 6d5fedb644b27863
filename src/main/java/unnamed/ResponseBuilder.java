/*
 * Builder that starts from the default response message and ignores its access argument.
 */
package unnamed;

public final class ResponseBuilder extends LiveDataAdapter implements ProtoDispatch {
    public ResponseBuilder(ResponseBuilderAccess access) {
        super(ResponseMessage.getDefaultInstance());
    }
}
