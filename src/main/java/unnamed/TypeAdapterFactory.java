package unnamed;

/**
 * Returns a TypeAdapter for the given type token, built with the given codec.
 */
public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(JsonCodec gson, TypeToken<T> type);
}
