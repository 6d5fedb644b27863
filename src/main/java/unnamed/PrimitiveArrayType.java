/*
 * Type descriptor for a primitive array, named after the primitive plus "Array"; a primitive named
 * Int gives "IntArray".
 */
package unnamed;

public final class PrimitiveArrayType extends TypeDescriptor
{
    public final String typeName;
    
    public PrimitiveArrayType(final KotlinType primitive) {
        super(primitive, null);
        Intrinsics.e(primitive, "primitive");
        this.typeName = primitive.getName() + "Array";
    }
    
    @Override
    public String getTypeName() {
        return this.typeName;
    }
}
