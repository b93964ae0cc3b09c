// Stands in for AndroidX core's ViewCompat.performReceiveContent: what the view did not take, or null.
package i1;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class a0_2 {
    private a0_2() {
    }

    public static ContentInfoCompat l(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
