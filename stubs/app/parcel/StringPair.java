// Stands in for a library's parcelable pair of strings, written and read in order.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class StringPair implements Parcelable {
    public final String first;
    public final String second;

    public StringPair(Parcel parcel) {
        this(parcel.readString(), parcel.readString());
    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(first);
        parcel.writeString(second);
    }
}
