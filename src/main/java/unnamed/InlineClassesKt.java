package unnamed;

import java.util.Set;

public final class InlineClassesKt {

    /**
     * Serializers for int, long, byte and uint form the set of supported types.
     */
    public static final Set<KotlinType> INLINE_CLASS_TYPES = SetsKt.setOf(SerializerFactory.forInt(IntSerializer.INSTANCE).build(), SerializerFactory.forLong(LongSerializer2.INSTANCE).build(), SerializerFactory.forByte(ByteSerializer.INSTANCE).build(), SerializerFactory.forUInt(UIntSerializer.INSTANCE).build());

    public static final boolean isInlineSupported(final KotlinType $this$isInlineSupported) {
        Intrinsics.checkNotNullParameter($this$isInlineSupported, "<this>");
        // A type must be inline and also in the set. Other inline types return false.
        return $this$isInlineSupported.isInline() && INLINE_CLASS_TYPES.contains($this$isInlineSupported);
    }

    public static final boolean isInlineUnitType(final KotlinType $this$isInlineUnitType) {
        Intrinsics.checkNotNullParameter($this$isInlineUnitType, "<this>");
        // Unit counts only when it is also marked inline.
        return $this$isInlineUnitType.isInline() && Intrinsics.areEqual($this$isInlineUnitType, PrimitiveTypes.getUnitType());
    }
}
