/*
 * Kotlin FunctionReference whose constructors fill in the receiver and owner class before
 * delegating to the base class.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;

public class FunctionReferenceImpl extends FunctionReference {

    public FunctionReferenceImpl(int arity, KDeclarationContainer container, String name, String signature) {
        // The cast throws unless the container is a ClassBasedDeclarationContainer. The flags are 1 unless
        // the container is a ClassReference.
        super(arity, CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer) container).getJClass(), name, signature, !(container instanceof ClassReference) ? 1 : 0);
    }

    /**
     * Keeps the given receiver, so the reference stays bound to it.
     */
    public FunctionReferenceImpl(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    /**
     * Uses NO_RECEIVER, giving an unbound reference with the caller's owner class and flags.
     */
    public FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

}
