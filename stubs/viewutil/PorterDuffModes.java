// Stands in for Material's ViewUtils.parseTintMode.
package viewutil;

import android.graphics.PorterDuff;

import com.google.android.material.internal.ViewUtils;

public final class PorterDuffModes {
    public static PorterDuff.Mode parse(int value, PorterDuff.Mode defaultMode) {
        return ViewUtils.parseTintMode(value, defaultMode);
    }
}
