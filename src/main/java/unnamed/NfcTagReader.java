package unnamed;

import android.nfc.Tag;

public final class NfcTagReader extends NfcReaderBase {

    public boolean enabled;

    public final String readTagId(Tag tag) {
        Intrinsics.e(tag, "tag");
        Crypto crypto = Crypto.INSTANCE;
        byte[] bytes = tag.getId();
        Intrinsics.d(bytes, "getId(...)");
        // Returns the raw tag id bytes as encoded by Crypto, not the bytes themselves.
        return crypto.encode(bytes);
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
