/*
 * Reads an NFC-A tag and fails when the read value is negative or the tag does not match the
 * expected bytes given at construction. On success, it returns the tag id and the read value with
 * an empty byte array.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NfcTagReader2 extends BaseTagReader {
    public final byte[] expectedData;

    public NfcTagReader2(byte[] publicData) {
        Intrinsics.checkNotNullParameter(publicData, "publicData");
        this.expectedData = publicData;
    }

    @Override
    public TagReadResult readTag(NfcATagConnection nfcATag) {
        Intrinsics.checkNotNullParameter(nfcATag, "nfcATag");
        int tag = nfcATag.readValue();
        if (tag < 0) {
            return fail(new TagReadError());
        }
        // The data check runs only after a non-negative read, so a failed read reports
        // TagReadError rather than a mismatch.
        if (!matchesData(nfcATag)) {
            return fail(new TagMismatchError());
        }
        return new TagReadResult(nfcATag.getTag().getId(), tag, new byte[0], null);
    }

    public final boolean matchesData(NfcATagConnection nfcATag) {
        // Compares the expected bytes against the tag starting at page 4.
        return nfcATag.comparePage(4, expectedData);
    }
}
