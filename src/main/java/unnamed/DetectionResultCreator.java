/*
 * Rebuilds a zzyd from a SafeParcelable-format Parcel. Fields are read in whatever order they
 * appear, up to the end offset taken from the object header: field 1 as an int, field 2 as a
 * boolean, and unknown fields are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.mlkit_vision_barcode.zzyd;

public final class DetectionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int value = 0;
        boolean flag = false;
        // Missing fields keep their defaults, 0 and false, and a repeated field keeps the last
        // value read.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            if (field == 1) {
                value = SafeParcelReader.readInt(parcel, header);
            } else if (field != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                flag = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        // Fails when reading did not stop exactly at the end offset, which catches malformed
        // lengths.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzyd(value, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzyd[size];
    }
}
