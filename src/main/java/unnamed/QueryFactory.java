package unnamed;

/**
 * Abstract factory. Subclasses supply the loader, the result strategy and the class reference.
 */
public abstract class QueryFactory<T> implements Serializer<T> {
    public abstract DeserializationStrategy<T> createLoader(CompositeDecoder decoder, String name);

    public abstract SerializationStrategy<T> createResult(Encoder encoder, T value);

    public abstract ClassReference<T> createSource();
}
