package app.signing;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = c6.b_2.r(parcel);
        long consentTimeInterval = -1L;
        int statusCode = 0;
        String message = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xFFFF & header) {
                case 1:
                    message = c6.b_2.e(parcel, header);
                    break;
                case 2:
                    statusCode = c6.b_2.n(parcel, header);
                    break;
                case 3:
                    consentTimeInterval = c6.b_2.o(parcel, header);
                    break;
                default:
                    c6.b_2.q(parcel, header);
                    break;
            }
        }
        c6.b_2.i(parcel, end);
        return new Result(message, statusCode, consentTimeInterval);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Result[size];
    }
}
