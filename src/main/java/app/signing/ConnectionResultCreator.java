/*
 * Rebuilds a ConnectionResult from a safe-parcel. Each field starts with a header whose low 16
 * bits give its id, and fields are read until the object's end. Any field the parcel leaves out
 * keeps its default: 0, or null.
 */
package app.signing;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        PendingIntent pendingIntent = null;
        String message = null;
        int status = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Ids not listed are skipped, so extra fields written by a newer writer don't break
            // reading.
            switch (0xFFFF & header) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    status = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    message = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped short of or past the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order differs from field id order: status is field 2 but the second argument,
        // after versionCode.
        return new ConnectionResult(versionCode, status, pendingIntent, message);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionResult[size];
    }
}
