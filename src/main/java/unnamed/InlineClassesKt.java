/*
 * Helpers that classify kotlinx.serialization descriptors for inline handling. One tests
 * membership in a fixed set of unsigned-integer descriptors, and the other compares with the Unit
 * descriptor. Both first require the descriptor itself to report isInline().
 */
package unnamed;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.UByteSerializer;
import kotlinx.serialization.internal.UIntSerializer;
import kotlinx.serialization.internal.ULongSerializer;
import kotlinx.serialization.internal.UShortSerializer;
import kotlinx.serialization.internal.UnitSerializer;

import java.util.Set;

public final class InlineClassesKt {

    /**
     * Serializers for uint, ulong, ubyte and ushort form the set of supported types.
     */
    public static final Set<SerialDescriptor> INLINE_CLASS_TYPES = SetsKt.setOf(UIntSerializer.INSTANCE.getDescriptor(), ULongSerializer.INSTANCE.getDescriptor(), UByteSerializer.INSTANCE.getDescriptor(), UShortSerializer.INSTANCE.getDescriptor());

    public static final boolean isInlineSupported(final SerialDescriptor $this$isInlineSupported) {
        Intrinsics.checkNotNullParameter($this$isInlineSupported, "<this>");
        // The set lookup relies on descriptor equality, so a descriptor for any other inline class
        // returns false even when isInline() is true.
        return $this$isInlineSupported.isInline() && INLINE_CLASS_TYPES.contains($this$isInlineSupported);
    }

    public static final boolean isInlineUnitType(final SerialDescriptor $this$isInlineUnitType) {
        Intrinsics.checkNotNullParameter($this$isInlineUnitType, "<this>");
        // Example: the Unit descriptor yields true only if it also reports isInline(); an equal
        // descriptor that is not inline yields false.
        return $this$isInlineUnitType.isInline() && Intrinsics.areEqual($this$isInlineUnitType, UnitSerializer.INSTANCE.getDescriptor());
    }
}
