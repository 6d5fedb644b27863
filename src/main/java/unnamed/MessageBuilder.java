/*
 * Fluent builder over a MessageImpl. Each setter or clearer first calls ensureMutable, then
 * changes the wrapped messageBuilder and returns this for chaining. It covers id, name, url, size
 * and ratio, with clear methods only for url, size and ratio. Only the byte-array constructor
 * produces a working builder.
 */
package unnamed;

public final class MessageBuilder extends GeneratedBuilder implements MessageOrBuilder {
    // Unusable constructor: always throws.
    public MessageBuilder() {
        super(null);
        throw null;
    }

    public MessageBuilder(byte[] marker) {
        // The array is not read; the wrapped builder always comes from MessageImpl.newBuilder.
        super(MessageImpl.newBuilder());
    }

    public final MessageBuilder setId(long value) {
        // ensureMutable runs before every change, so each mutation goes through the same step.
        ensureMutable();
        ((MessageImpl) this.messageBuilder).setId(value);
        return this;
    }

    public final MessageBuilder setName(String value) {
        ensureMutable();
        ((MessageImpl) this.messageBuilder).setName(value);
        return this;
    }

    public final MessageBuilder setUrl(String value) {
        ensureMutable();
        ((MessageImpl) this.messageBuilder).setUrl(value);
        return this;
    }

    public final MessageBuilder clearSize() {
        ensureMutable();
        ((MessageImpl) this.messageBuilder).clearSize();
        return this;
    }

    public final MessageBuilder clearUrl() {
        ensureMutable();
        ((MessageImpl) this.messageBuilder).clearUrl();
        return this;
    }

    public final MessageBuilder setRatio(double value) {
        ensureMutable();
        ((MessageImpl) this.messageBuilder).setRatio(value);
        return this;
    }

    public final MessageBuilder clearRatio() {
        ensureMutable();
        ((MessageImpl) this.messageBuilder).clearRatio();
        return this;
    }

    public final MessageBuilder setSize(long value) {
        ensureMutable();
        ((MessageImpl) this.messageBuilder).setSize(value);
        return this;
    }
}
