/*
 * Describes one non-repeated, optional message field by its number and descriptor, and merges a
 * message into a builder of the implementation types.
 */
package unnamed;

public final class ProtoField implements FieldInfo {
    public final FieldDescriptor descriptor;
    public final int number;

    /**
     * Only the number and descriptor are stored; the message info and both flags are not kept.
     */
    public ProtoField(MessageInfo messageInfo, int number, FieldDescriptor descriptor, boolean asyncDetector, boolean displayName) {
        this.number = number;
        this.descriptor = descriptor;
    }

    @Override // unnamed.FieldInfo
    public final FieldDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override // unnamed.FieldInfo
    public final FieldType getType() {
        return this.descriptor.getType();
    }

    @Override // unnamed.FieldInfo
    public final boolean isRepeated() {
        return false;
    }

    @Override // unnamed.FieldInfo
    public final boolean isRequired() {
        return false;
    }

    @Override // unnamed.FieldInfo
    public final int getNumber() {
        return this.number;
    }

    /**
     * Orders fields by ascending number: field 3 against field 5 gives -2.
     */
    @Override // unnamed.FieldInfo, java.lang.Comparable
    public final int compareTo(Object obj) {
        return this.number - ((ProtoField) obj).number;
    }

    @Override // unnamed.FieldInfo
    public final MessageBuilder mergeFrom(MessageBuilder target, MessageBuilder source) {
        throw new UnsupportedOperationException();
    }

    /**
     * Casts both arguments to the implementation classes, so other types throw ClassCastException;
     * the builder is changed in place and returned.
     */
    @Override // unnamed.FieldInfo
    public final ProtoBuilder merge(ProtoBuilder builder, ProtoMessage message) {
        ProtoBuilderImpl builderImpl = (ProtoBuilderImpl) builder;
        builderImpl.mergeFrom((ProtoMessageImpl) message);
        return builderImpl;
    }
}
