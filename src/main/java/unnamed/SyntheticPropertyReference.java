/*
 * Property reference for a synthetic Java property that can report itself as unreflectable. When
 * flag bit 2 is set, compute returns the reference itself, getReflected throws, and toString
 * prints a fixed fallback text. equals compares owner, name, signature and bound receiver with
 * other references of this type, and defers to the computed property for other KProperty values.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public abstract class SyntheticPropertyReference extends CallableReference implements KProperty {
    public final boolean kotlinReflectionUnsupported;

    public SyntheticPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        // Bit 1 of flags feeds the superclass constructor's boolean and bit 2 marks reflection as
        // unsupported: flags 3 sets both, flags 2 only the second.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.kotlinReflectionUnsupported = (flags & 2) == 2;
    }

    @Override
    public KCallable compute() {
        if (this.kotlinReflectionUnsupported) {
            // Returning this signals that no reflected property exists; toString checks for
            // exactly this case.
            return this;
        }
        return super.compute();
    }

    @Override
    public KProperty getReflected() {
        if (this.kotlinReflectionUnsupported) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
        return (KProperty) super.getReflected();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SyntheticPropertyReference) {
            SyntheticPropertyReference syntheticPropertyReference = (SyntheticPropertyReference) obj;
            return getOwner().equals(syntheticPropertyReference.getOwner()) && getName().equals(syntheticPropertyReference.getName()) && getSignature().equals(syntheticPropertyReference.getSignature()) && Intrinsics.areEqual(getBoundReceiver(), syntheticPropertyReference.getBoundReceiver());
        } else if (obj instanceof KProperty) {
            // When reflection is unsupported, compute() is this object, so the result depends on
            // the other property's equals.
            return obj.equals(compute());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Leaves out the bound receiver, which keeps it consistent with equals: equal references
        // already share owner, name and signature.
        return (((getOwner().hashCode() * 31) + getName().hashCode()) * 31) + getSignature().hashCode();
    }

    @Override
    public String toString() {
        KCallable compute = compute();
        return compute != this ? compute.toString() : "property " + getName() + " (Kotlin reflection is not available)";
    }
}
