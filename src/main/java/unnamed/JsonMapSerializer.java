/*
 * Serializes a JSON object as a map from string keys to JSON elements, using the library's map
 * serializer in both directions. Its descriptor reports the JSON-object serial name but answers
 * every structural question with the map descriptor's values, so formats see a map shape under the
 * JsonObject name. Both directions first require a JSON encoder or decoder.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonElementSerializersKt;
import kotlinx.serialization.json.JsonObject;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;

public final class JsonMapSerializer implements KSerializer<JsonObject> {

    public static final JsonMapSerializer INSTANCE = new JsonMapSerializer();

    /**
     * Shared singleton descriptor returned by getDescriptor.
     */
    public static final SerialDescriptor descriptor = JsonMapDescriptor.INSTANCE;

    // Reports its own serial name and hands every other query to the map descriptor.
    public static final class JsonMapDescriptor implements SerialDescriptor {
        public static final JsonMapDescriptor INSTANCE = new JsonMapDescriptor();
        public static final String SERIAL_NAME;
        /**
         * Descriptor of a String-to-JsonElement map; every override below except getSerialName
         * forwards to it.
         */
        public final SerialDescriptor delegate = BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), JsonElementSerializer.INSTANCE).getDescriptor();

        @Override
        public String getSerialName() {
            return SERIAL_NAME;
        }

        @Override
        public boolean isNullable() {
            return this.delegate.isNullable();
        }

        @Override
        public int getElementIndex(String str) {
            Intrinsics.checkNotNullParameter(str, "name");
            return this.delegate.getElementIndex(str);
        }

        @Override
        public SerialKind getKind() {
            return this.delegate.getKind();
        }

        @Override
        public int getElementsCount() {
            return this.delegate.getElementsCount();
        }

        @Override
        public String getElementName(int i) {
            return this.delegate.getElementName(i);
        }

        @Override
        public List<Annotation> getAnnotations() {
            return this.delegate.getAnnotations();
        }

        @Override
        public List<Annotation> getElementAnnotations(int i) {
            return this.delegate.getElementAnnotations(i);
        }

        @Override
        public SerialDescriptor getElementDescriptor(int i) {
            return this.delegate.getElementDescriptor(i);
        }

        @Override
        public boolean isInline() {
            return this.delegate.isInline();
        }

        @Override
        public boolean isElementOptional(int i) {
            return this.delegate.isElementOptional(i);
        }

        static {
            // Set in the static initializer; getSerialName returns this instead of the map
            // descriptor's own name.
            SERIAL_NAME = "kotlinx.serialization.json.JsonObject";
        }
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public JsonObject deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The result is discarded; the call only throws IllegalStateException when the decoder is
        // not a JSON decoder.
        JsonElementSerializersKt.asJsonDecoder(decoder);
        // Decodes the entries as a string-keyed map of elements and wraps that map in a
        // JsonObject; a new map serializer is built on every call.
        return new JsonObject((Map) BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), JsonElementSerializer.INSTANCE).deserialize(decoder));
    }

    @Override
    public void serialize(Encoder encoder, JsonObject value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Same check as in deserialize, here for the encoder.
        JsonElementSerializersKt.asJsonEncoder(encoder);
        // A JsonObject is itself a map of string keys to elements, so it is written directly as
        // the map's entries.
        BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), JsonElementSerializer.INSTANCE).serialize(encoder, value);
    }
}
