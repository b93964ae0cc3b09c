/*
 * Rebuilds a Feature from a safe-parcel by reading headed fields until the object's end and
 * skipping unknown ids.
 */
package app.signing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FeatureCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays -1 when the parcel has no field 3.
        long version = -1L;
        int oldVersion = 0;
        String name = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xFFFF & header) {
                case 1:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    oldVersion = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    version = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless reading ended exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow the field ids: name, int version, long version.
        return new Feature(name, oldVersion, version);
    }

    @Override
    public final Object[] newArray(int size) {
        // A typed array, so arrays of Feature unparcel with the right element type.
        return new Feature[size];
    }
}
