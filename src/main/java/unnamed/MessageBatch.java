/*
 * Abstract value that pairs an iterable of p31 items with a byte payload, built through the
 * abstract Builder that newBuilder creates.
 */
package unnamed;

public abstract class MessageBatch {

    public abstract Iterable<p31> getItems();

    public abstract byte[] getPayload();

    public static Builder newBuilder() {
        return new ah.b();
    }

    public abstract static class Builder {

        public abstract Builder setItems(Iterable<p31> items);

        public abstract Builder setPayload(byte[] payload);

        public abstract MessageBatch build();
    }
}
