/*
 * kotlinx.serialization serializer for JsonPrimitive. Deserializing reads a whole JsonElement
 * through the JSON decoder and accepts it only when it is a primitive. Serializing hands JsonNull
 * to JsonNullSerializer and every other primitive to JsonLiteralSerializer.
 */
package unnamed;

public final class JsonPrimitiveSerializer implements Serializer<JsonPrimitive> {

    public static final JsonPrimitiveSerializer INSTANCE = new JsonPrimitiveSerializer();
    /**
     * The descriptor has the Primitive kind, is named after the JsonPrimitive class and has no
     * type arguments.
     */
    public static final KotlinType descriptor = SerialDescriptors.createDescriptor("kotlinx.serialization.json.JsonPrimitive", SerialKinds.Primitive.INSTANCE, new KotlinType[0], null, 8, null);

    @Override
    public KotlinType getDescriptor() {
        return descriptor;
    }

    @Override
    public JsonPrimitive deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        JsonElement element = JsonHelpers.asJsonDecoder(decoder).decodeJsonElement();
        if (element instanceof JsonPrimitive) return (JsonPrimitive) element;
        // An object or array lands here; the error carries offset -1, the element's class name and
        // the element's text.
        throw JsonExceptions.unexpectedJson(-1, "Unexpected JSON element, expected JsonPrimitive, had " + ClassNames.of(((Object) (element)).getClass()), element.toString());
    }

    @Override
    public void serialize(Encoder encoder, JsonPrimitive value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        JsonHelpers.asJsonEncoder(encoder);
        // A non-null primitive is cast to JsonLiteral, so any other JsonPrimitive subtype would
        // throw ClassCastException here.
        if (value instanceof JsonNull) encoder.encodeSerializableValue(JsonNullSerializer.INSTANCE, JsonNull.INSTANCE); else encoder.encodeSerializableValue(JsonLiteralSerializer.INSTANCE, (Object) ((JsonLiteral) value));
    }
}
