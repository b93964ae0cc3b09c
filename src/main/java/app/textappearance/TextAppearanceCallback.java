package app.textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.compose.ui.platform.s_2;

/**
 * Wraps a caller's callback so that a loaded font reaches the paint before the caller is told.
 */
public class TextAppearanceCallback extends s_2 {

    public final TextAppearance textAppearance;

    public final Context context;

    public final TextPaint paint;

    public final s_2 callback;

    public TextAppearanceCallback(TextAppearance textAppearance, Context context, TextPaint paint, s_2 callback) {
        super();
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void e(int reason) {
        // On failure nothing is reapplied; the paint keeps the fallback typeface set earlier.
        callback.e(reason);
    }

    @Override
    public void f(Typeface typeface, boolean fallbackUsed) {
        // The paint is updated first, so the forwarded callback sees the new typeface already in
        // place.
        textAppearance.applyToPaint(context, paint, typeface);
        callback.f(typeface, fallbackUsed);
    }
}
