// Stands in for the private parts of androidx.core's ResourcesCompat font loading that the text appearance
// reaches: loadFont (the cached and the asynchronous loads), handing on to the public getCachedFont and getFont.
package fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

public final class FontResources {
    /** With cachedOnly only an already loaded font is returned; otherwise callback gets the result. */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, ResourcesCompat.FontCallback callback,
                                    Handler handler, boolean fromLayoutInflater, boolean cachedOnly) {
        if (cachedOnly) {
            return ResourcesCompat.getCachedFont(context, id);
        }
        ResourcesCompat.getFont(context, id, callback, handler);
        return null;
    }
}
