// Stands in for a sign-in response of Google's sign-in service: a plain object whose fields are skipped.
package r6;

import android.os.Parcelable;

public final class l_2 {
    public static final Parcelable.Creator<l_2> CREATOR = new SkippingCreator<>(l_2::new, l_2[]::new);
}
