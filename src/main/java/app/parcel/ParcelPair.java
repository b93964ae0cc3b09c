/*
 * A StringPair that can be rebuilt from a Parcel: CREATOR hands the parcel to the Parcel
 * constructor, which defers to StringPair, and newArray supplies typed arrays for parcelled
 * arrays.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelPair extends StringPair {
    public static final Parcelable.Creator<ParcelPair> CREATOR = new Parcelable.Creator<ParcelPair>() {
        @Override
        public ParcelPair createFromParcel(Parcel parcel) {
            return new ParcelPair(parcel);
        }

        @Override
        public ParcelPair[] newArray(int size) {
            return new ParcelPair[size];
        }
    };

    public ParcelPair(Parcel parcel) {
        super(parcel);
    }

    public ParcelPair(String first, String second) {
        super(first, second);
    }
}
