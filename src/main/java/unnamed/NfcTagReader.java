/*
 * Turns an NFC tag's id bytes into a string through Crypto.bytesToString, and exposes an enabled
 * flag through a public field and a getter.
 */
package unnamed;

import android.nfc.Tag;

import kotlin.jvm.internal.Intrinsics;

public class NfcTagReader extends NfcReaderBase {

    public boolean enabled;

    public final String readTagId(Tag tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Crypto crypto = Crypto.INSTANCE;
        byte[] bytes = tag.getId();
        Intrinsics.checkNotNullExpressionValue(bytes, "getId(...)");
        return crypto.bytesToString(bytes);
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
