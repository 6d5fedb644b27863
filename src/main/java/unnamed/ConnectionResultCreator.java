/*
 * Rebuilds a zak from a parcel in the SafeParcel layout: the loop reads one header per field and
 * switches on the field id it yields. Id 1 gives the int, id 2 a ConnectionResult and id 3 a zav,
 * and any other id goes to B. The collected values then go to the zak constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

public final class ConnectionResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        zav accountResponse = null;
        int end = SafeParcelReader.C(parcel);
        ConnectionResult connectionResult = null;
        // A field missing from the parcel keeps its default, 0 for the int and null for both
        // objects; if an id appears twice, the later value wins.
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.u(parcel);
            switch (SafeParcelReader.m(header)) {
                case 1:
                    i = SafeParcelReader.w(parcel, header);
                    break;
                case 2:
                    connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 3:
                    accountResponse = SafeParcelReader.createParcelable(parcel, header, zav.CREATOR);
                    break;
                default:
                    SafeParcelReader.B(parcel, header);
                    break;
            }
        }
        SafeParcelReader.l(parcel, end);
        return new zak(i, connectionResult, accountResponse);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zak[i];
    }
}
