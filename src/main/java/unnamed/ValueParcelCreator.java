/*
 * Parcelable creator that reads a SafeParcel-encoded object with a string in field 1, a long in
 * field 2 and an int in field 3, in any order, and builds a zzoh from them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzoh;

public final class ValueParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader yields the end offset of this object. Fields are read until that
        // offset, unknown ids are skipped, and absent fields keep null, 0 and 0.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long longValue = 0;
        String stringValue = null;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                stringValue = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                longValue = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                intValue = SafeParcelReader.readInt(parcel, header);
            }
        }
        // ensureAtEnd checks that reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzoh(stringValue, longValue, intValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzoh[size];
    }
}
