// Stands in for androidx.core's ResourcesCompat font loading (its temporary TypedValue holder,
// getFont, the cached and the asynchronous loads) and its FontCallback, handing on to them.
package fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

public final class FontResources {
    public static final ThreadLocal<TypedValue> typedValueHolder = new ThreadLocal<>();

    public static Typeface getFont(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }

    /** With cachedOnly only an already loaded font is returned; otherwise callback gets the result. */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, LoadCallback callback,
                                    Handler handler, boolean fromLayoutInflater, boolean cachedOnly) {
        if (cachedOnly) {
            return ResourcesCompat.getCachedFont(context, id);
        }
        ResourcesCompat.getFont(context, id, callback, handler);
        return null;
    }

    public abstract static class LoadCallback extends ResourcesCompat.FontCallback {
        public abstract void onLoaded(Typeface typeface);

        public abstract void onFailed(int reason);

        @Override
        public void onFontRetrieved(Typeface typeface) {
            onLoaded(typeface);
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
            onFailed(reason);
        }

        public void failAsync(int reason, Handler handler) {
            callbackFailAsync(reason, handler);
        }
    }
}
