/*
 * Rebuilds a zzya from a SafeParcel-formatted Parcel. The object header gives the position where
 * this object's data ends, and field headers are read until that position. Field 1 becomes the
 * first string, field 2 the second string and field 3 the int, and all three are passed to the
 * zzya constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.mlkit_vision_barcode.zzya;

public final class BarcodeResultCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzya[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String second = null;
        // end is the absolute parcel position after this object's fields; both the loop bound and
        // ensureAtEnd depend on it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        String first = second;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Unknown field ids are skipped by their encoded size, so extra fields
                        // don't break parsing.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        i = SafeParcelReader.readInt(parcel, header);
                    }
                } else {
                    second = SafeParcelReader.createString(parcel, header);
                }
            } else {
                first = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Fields absent from the parcel keep their defaults: null for the strings and 0 for the
        // int.
        return new zzya(first, second, i);
    }
}
