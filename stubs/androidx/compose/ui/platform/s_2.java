// Stands in for Material's TextAppearanceFontCallback: told when a text appearance's font is
// retrieved (f, with whether the fallback was used) or fails (e, with the reason).
package androidx.compose.ui.platform;

import android.graphics.Typeface;

public abstract class s_2 {
    public abstract void e(int reason);

    public abstract void f(Typeface typeface, boolean fallbackUsed);
}
