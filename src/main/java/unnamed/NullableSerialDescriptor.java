/*
 * Nullable form of another SerialDescriptor. It appends "?" to the serial name and always reports
 * isNullable as true. Every other property, including kind, inline flag, elements, annotations and
 * child descriptors, is forwarded to the wrapped original. Equality and hashing depend only on the
 * original, so two wrappers of equal descriptors are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.CachedNames;
import kotlinx.serialization.internal.Platform_commonKt;
import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Set;

public final class NullableSerialDescriptor implements SerialDescriptor, CachedNames {

    public final SerialDescriptor original;

    public final String serialName;

    public final Set<String> elementNames;

    public NullableSerialDescriptor(SerialDescriptor original) {
        Intrinsics.checkNotNullParameter(original, "original");
        this.original = original;
        // The name is built once at construction; an original named Foo gives Foo?.
        this.serialName = original.getSerialName() + "?";
        // Element names are computed once from the original and then reused by getSerialNames.
        this.elementNames = Platform_commonKt.cachedSerialNames(original);
    }

    @Override
    public List<Annotation> getAnnotations() {
        return this.original.getAnnotations();
    }

    @Override
    public Set<String> getSerialNames() {
        return this.elementNames;
    }

    @Override
    public String getSerialName() {
        return this.serialName;
    }

    @Override
    public boolean isInline() {
        return this.original.isInline();
    }

    @Override
    public boolean isNullable() {
        // Always true, whatever the original reports.
        return true;
    }

    @Override
    public int getElementIndex(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Indexes come straight from the original, so element positions match those of the wrapped
        // descriptor.
        return this.original.getElementIndex(name);
    }

    @Override
    public SerialKind getKind() {
        return this.original.getKind();
    }

    @Override
    public int getElementsCount() {
        return this.original.getElementsCount();
    }

    @Override
    public String getElementName(int index) {
        return this.original.getElementName(index);
    }

    @Override
    public List<Annotation> getElementAnnotations(int index) {
        return this.original.getElementAnnotations(index);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        return this.original.getElementDescriptor(index);
    }

    @Override
    public boolean isElementOptional(int index) {
        return this.original.isElementOptional(index);
    }

    public final SerialDescriptor getOriginal() {
        return this.original;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another NullableSerialDescriptor can be equal; the bare original is never equal to
        // its wrapper.
        return (other instanceof NullableSerialDescriptor) && Intrinsics.areEqual(this.original, ((NullableSerialDescriptor) other).original);
    }

    @Override
    public int hashCode() {
        // The original's hash times 31, with int overflow wrapping. For example, an original hash
        // of 7 gives 217, which differs from the original's own hash.
        return this.original.hashCode() * 31;
    }

    @Override
    public String toString() {
        // Uses the original's toString, not its serial name, before the "?" suffix.
        return this.original + "?";
    }
}
