// Stands in for the reader of Google's header-and-field parcel format; hands on to the served
// SafeParcelReader.
package c6;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class b_2 {
  public static <T extends Parcelable> T d(Parcel parcel, int header, Parcelable.Creator<T> creator) {
    return SafeParcelReader.createParcelable(parcel, header, creator);
  }

  public static String e(Parcel parcel, int header) {
    return SafeParcelReader.createString(parcel, header);
  }

  public static void i(Parcel parcel, int end) {
    SafeParcelReader.ensureAtEnd(parcel, end);
  }

  public static int n(Parcel parcel, int header) {
    return SafeParcelReader.readInt(parcel, header);
  }

  public static long o(Parcel parcel, int header) {
    return SafeParcelReader.readLong(parcel, header);
  }

  public static void q(Parcel parcel, int header) {
    SafeParcelReader.skipUnknownField(parcel, header);
  }

  public static int r(Parcel parcel) {
    return SafeParcelReader.validateObjectHeader(parcel);
  }
}
