/*
 * Reads a DataStore PreferenceMap protobuf from a stream through the Companion's readFrom.
 * Protobuf parse failures become a CorruptionException with the parse error as its cause; other
 * IOExceptions from the stream pass through.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.PreferencesProto.PreferenceMap;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PreferencesSerializer {
   public static final Companion Companion = new Companion(null);

   public static final class Companion {
      public Companion() {
      }

      /**
       * Constructor taking a DefaultConstructorMarker, which is ignored; it delegates to the
       * no-argument constructor.
       */
      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      public final PreferenceMap readFrom(InputStream input) throws IOException {
         Intrinsics.checkNotNullParameter(input, "input");

         PreferenceMap result;
         try {
            PreferenceMap preferences = PreferenceMap.parseFrom(input);
            // Throws if parseFrom returned null, so readFrom never returns null.
            Intrinsics.checkNotNullExpressionValue(preferences, "{\n                Prefer…From(input)\n            }");
            result = preferences;
         } catch (InvalidProtocolBufferException e) {
            throw new CorruptionException("Unable to parse preferences proto.", (Throwable)e);
         }

         return result;
      }
   }
}
