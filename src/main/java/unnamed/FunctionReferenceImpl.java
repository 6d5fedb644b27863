package unnamed;

public class FunctionReferenceImpl extends FunctionReferenceBase {

    public FunctionReferenceImpl(int arity, DeclarationContainer container, String name, String signature) {
        // The cast throws unless the container is a ClassBasedContainer. The flags are 1 unless
        // the container is a ClassReference.
        super(arity, CallReceiver.NO_RECEIVER, ((ClassBasedContainer) container).getJavaClass(), name, signature, !(container instanceof ClassReference) ? 1 : 0);
    }

    public FunctionReferenceImpl(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    public FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        super(arity, CallReceiver.NO_RECEIVER, owner, name, signature, flags);
    }

}
