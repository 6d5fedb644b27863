package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Set;

/**
 * Wraps a descriptor to mark it nullable. Everything except nullability and the serial name is
 * forwarded to the original.
 */
public final class NullableSerialDescriptor implements KotlinType, SerialDescriptorMarker {

    public final KotlinType original;

    public final String serialName;

    public final Set<String> elementNames;

    public NullableSerialDescriptor(KotlinType original) {
        Checks.checkNotNullParameter(original, "original");
        this.original = original;
        // The name gets a trailing "?", so "Foo" becomes "Foo?".
        this.serialName = original.getSerialName() + "?";
        // Element names are computed once here and returned on every later call.
        this.elementNames = DescriptorNames.cachedSerialNames(original);
    }

    @Override
    public List<Annotation> getAnnotations() {
        return this.original.getAnnotations();
    }

    @Override
    public Set<String> getElementNames() {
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
        return true;
    }

    @Override
    public int getElementIndex(String name) {
        Checks.checkNotNullParameter(name, "name");
        return this.original.getElementIndex(name);
    }

    @Override
    public DescriptorKind getKind() {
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
    public KotlinType getElementDescriptor(int index) {
        return this.original.getElementDescriptor(index);
    }

    @Override
    public boolean isElementOptional(int index) {
        return this.original.isElementOptional(index);
    }

    public final KotlinType getOriginal() {
        return this.original;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal only to another nullable wrapper around an equal original, never to the bare
        // original.
        return (other instanceof NullableSerialDescriptor) && Checks.areEqual(this.original, ((NullableSerialDescriptor) other).original);
    }

    @Override
    public int hashCode() {
        // The hash depends only on the original, which keeps it consistent with equals.
        return this.original.hashCode() * 31;
    }

    @Override
    public String toString() {
        return this.original + "?";
    }
}
