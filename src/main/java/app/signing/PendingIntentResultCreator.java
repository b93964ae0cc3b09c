package app.signing;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = c6.b_2.r(parcel);
        int resultCode = 0;
        PendingIntent pendingIntent = null;
        String message = null;
        int status = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xFFFF & header) {
                case 1:
                    resultCode = c6.b_2.n(parcel, header);
                    break;
                case 2:
                    status = c6.b_2.n(parcel, header);
                    break;
                case 3:
                    pendingIntent = c6.b_2.d(parcel, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    message = c6.b_2.e(parcel, header);
                    break;
                default:
                    c6.b_2.q(parcel, header);
                    break;
            }
        }
        c6.b_2.i(parcel, end);
        return new PendingIntentResult(resultCode, status, pendingIntent, message);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PendingIntentResult[size];
    }
}
