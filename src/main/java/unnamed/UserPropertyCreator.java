/*
 * Reads and writes a user-property parcelable in the SafeParcel format. Writing tags each field
 * with an id, and reading walks the field headers up to the object's end, assigning known ids and
 * skipping unknown ones. Ids 1 to 8 carry a version, a name, a timestamp, nullable long, float and
 * string values, an origin and a nullable double.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzpl;

public final class UserPropertyCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// The returned end position bounds the loop, so data after this object is not read.
		int end = SafeParcelReader.validateObjectHeader(parcel);
		int versionCode = 0;
		String name = null;
		Long longValue = null;
		Float floatValue = null;
		String stringValue = null;
		String origin = null;
		Double doubleValue = null;

		long timestamp = 0L;
		// Fields may arrive in any order. A repeated id overwrites the earlier value, and absent
		// fields keep their defaults of 0 or null.
		while(parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header)) {
			case 1:
				versionCode = SafeParcelReader.readInt(parcel, header);
				break;
			case 2:
				name = SafeParcelReader.createString(parcel, header);
				break;
			case 3:
				timestamp = SafeParcelReader.readLong(parcel, header);
				break;
			case 4:
				longValue = SafeParcelReader.readLongObject(parcel, header);
				break;
			case 5:
				floatValue = SafeParcelReader.readFloatObject(parcel, header);
				break;
			case 6:
				stringValue = SafeParcelReader.createString(parcel, header);
				break;
			case 7:
				origin = SafeParcelReader.createString(parcel, header);
				break;
			case 8:
				doubleValue = SafeParcelReader.readDoubleObject(parcel, header);
				break;
			default:
				// Unknown ids are skipped by their recorded size, so the remaining fields stay
				// readable.
				SafeParcelReader.skipUnknownField(parcel, header);
			}
		}

		// Throws if reading did not stop exactly at the object's end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new zzpl(versionCode, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
	}

	@Override
	public final Object[] newArray(int size) {
		return new zzpl[size];
	}

	public static void writeToParcel(zzpl property, Parcel parcel, int flags) {
		int version = property.m;
		// The header position is kept so finishObjectHeader can fill in the object's total size
		// once every field is written.
		int headerPosition = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, version);
		ParcelWriter.writeString(parcel, 2, property.n, false);
		ParcelWriter.writeLong(parcel, 3, property.o);
		ParcelWriter.writeLongObject(parcel, 4, property.p, false);
		ParcelWriter.writeFloatObject(parcel, 5, null, false);
		ParcelWriter.writeString(parcel, 6, property.q, false);
		ParcelWriter.writeString(parcel, 7, property.r, false);
		ParcelWriter.writeDoubleObject(parcel, 8, property.s, false);
		ParcelWriter.finishObjectHeader(parcel, headerPosition);
	}
}
