// Stands in for the parcel helper of Google's play services: reads a nullable parcelable written
// behind an int flag (0 for null).
package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    public static <T> T read(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }
}
