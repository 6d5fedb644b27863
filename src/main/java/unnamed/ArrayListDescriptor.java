/*
 * Describes an ArrayList of the given element descriptor and always reports the serial name
 * kotlin.collections.ArrayList.
 */
package unnamed;

public final class ArrayListDescriptor extends TypeDescriptor {
    public ArrayListDescriptor(KotlinType elementDesc) {
        super(elementDesc, null);
        Checks.checkNotNullParameter(elementDesc, "elementDesc");
    }

    @Override
    public String getSerialName() {
        return "kotlin.collections.ArrayList";
    }
}
