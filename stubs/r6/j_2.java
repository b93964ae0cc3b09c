// Stands in for a record-consent response of Google's sign-in service: a plain object whose fields are skipped.
package r6;

import android.os.Parcelable;

public final class j_2 {
    public static final Parcelable.Creator<j_2> CREATOR = new SkippingCreator<>(j_2::new, j_2[]::new);
}
