/*
 * Abstract KSerializer whose subclasses supply three things: a deserialization strategy chosen
 * from a composite decoder and a name, a serialization strategy for an encoder and value, and the
 * KClass of T.
 */
package unnamed;

import kotlin.reflect.KClass;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;

public abstract class QueryFactory<T> implements KSerializer<T> {
    public abstract DeserializationStrategy<T> createLoader(CompositeDecoder decoder, String name);

    public abstract SerializationStrategy<T> createResult(Encoder encoder, T value);

    public abstract KClass<T> createSource();
}
