/*
 * Rebuilds an AccountInfo from a SafeParcel-formatted Parcel. It reads fields by id until the
 * object's end position, then passes them to the AccountInfo constructor. Fields missing from the
 * parcel keep their defaults of null and false.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.AccountInfo;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned end offset bounds the field loop, and ensureAtEnd later checks the reads
        // stopped at that offset.
        int END = SafeParcelReader.validateObjectHeader(parcel);

        String name = null;
        IBinder token = null;
        boolean flag1 = false;
        boolean flag2 = false;

        while (parcel.dataPosition() < END) {

            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);

            switch (fieldId) {
                case 1:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    token = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    flag1 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    flag2 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                // Unknown ids are skipped using the size in their header, so a parcel with extra
                // fields still parses.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, END);

        return new AccountInfo(name, token, flag1, flag2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AccountInfo[size];
    }
}
