// Stands in for the creators of Google's sign-in service objects: reads one object in the
// header-and-field parcel format and skips its fields, since sign-in itself is not rebuilt.
package r6;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.IntFunction;
import java.util.function.Supplier;

final class SkippingCreator<T> implements Parcelable.Creator<T> {
    private final Supplier<T> factory;
    private final IntFunction<T[]> arrays;

    SkippingCreator(Supplier<T> factory, IntFunction<T[]> arrays) {
        this.factory = factory;
        this.arrays = arrays;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        int end = c6.b_2.r(parcel);
        while (parcel.dataPosition() < end) {
            c6.b_2.q(parcel, parcel.readInt());
        }
        c6.b_2.i(parcel, end);
        return factory.get();
    }

    @Override
    public T[] newArray(int size) {
        return arrays.apply(size);
    }
}
