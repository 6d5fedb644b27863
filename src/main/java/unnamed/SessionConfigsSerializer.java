/*
 * DataStore serializer that stores SessionConfigs as UTF-8 JSON through Json.DEFAULT. Reading
 * takes the whole stream, decodes it to a string and parses it with the generated serializer.
 * Writing is the reverse. The default value has every constructor argument set to null.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class SessionConfigsSerializer implements DataSerializer<SessionConfigs> {

    public static final SessionConfigsSerializer INSTANCE = new SessionConfigsSerializer();

    /**
     * All five constructor arguments are null, so an empty or unreadable store yields a
     * SessionConfigs with nothing set.
     */
    public static final SessionConfigs defaultValue = new SessionConfigs(null, null, null, null, null);

    @Override
    public SessionConfigs getDefaultValue() {
        return defaultValue;
    }

    @Override
    public Object readFrom(InputStream input, Continuation<? super SessionConfigs> completion) throws CorruptionException {
        try {
            Json json = Json.DEFAULT;
            // The entire stream is read into memory before parsing.
            String string = StringsKt.decodeToString(Streams.readBytes(input));
            json.getSerializersModule();
            return (SessionConfigs) json.decodeFromString(SessionConfigs.Companion.serializer(), string);
        } catch (Exception e) {
            // Any parse or read failure, including malformed JSON, becomes CorruptionException,
            // which is how DataStore learns that the stored data is corrupt.
            throw new CorruptionException("Cannot parse session configs", e);
        }
    }

    @Override
    public Object writeTo(SessionConfigs t, OutputStream output, Continuation<? super VoidResult> completion) throws IOException {
        // Failures from the output stream propagate as IOException, not as CorruptionException.
        output.write(StringsKt.encodeToByteArray(Json.DEFAULT.encodeToString(SessionConfigs.Companion.serializer(), t)));
        return VoidResult.INSTANCE;
    }
}
