package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;

public final class JsonMapSerializer implements Serializer<JsonMap> {

    public static final JsonMapSerializer INSTANCE = new JsonMapSerializer();

    public static final KotlinType descriptor = JsonMapDescriptor.INSTANCE;

    // Reports its own serial name and hands every other query to the map descriptor.
    public static final class JsonMapDescriptor implements KotlinType {
        public static final JsonMapDescriptor INSTANCE = new JsonMapDescriptor();
        public static final String SERIAL_NAME;
        public final KotlinType delegate = BuiltinSerializers.MapSerializer(BuiltinSerializers.serializer(StringCompanion.INSTANCE), ElementSerializer.INSTANCE).getDescriptor();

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
            Checks.checkNotNull(str, "name");
            return this.delegate.getElementIndex(str);
        }

        @Override
        public Kind getKind() {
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
        public KotlinType getElementDescriptor(int i) {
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
            SERIAL_NAME = "kotlinx.serialization.json.JsonObject";
        }
    }

    @Override
    public KotlinType getDescriptor() {
        return descriptor;
    }

    @Override
    public JsonMap deserialize(ValueDecoder decoder) {
        Checks.checkNotNull(decoder, "decoder");
        JsonHelper.verifyJsonDecoder(decoder);
        return new JsonMap((Map) BuiltinSerializers.MapSerializer(BuiltinSerializers.serializer(StringCompanion.INSTANCE), ElementSerializer.INSTANCE).deserialize(decoder));
    }

    @Override
    public void serialize(ValueEncoder encoder, JsonMap value) {
        Checks.checkNotNull(encoder, "encoder");
        Checks.checkNotNull(value, "value");
        JsonHelper.verifyJsonEncoder(encoder);
        BuiltinSerializers.MapSerializer(BuiltinSerializers.serializer(StringCompanion.INSTANCE), ElementSerializer.INSTANCE).serialize(encoder, value);
    }
}
