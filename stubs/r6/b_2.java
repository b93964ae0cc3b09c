// Stands in for an auth-account result of Google's sign-in service: a plain object whose fields are skipped.
package r6;

import android.os.Parcelable;

public final class b_2 {
    public static final Parcelable.Creator<b_2> CREATOR = new SkippingCreator<>(b_2::new, b_2[]::new);
}
