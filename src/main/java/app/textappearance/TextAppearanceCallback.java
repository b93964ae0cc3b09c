/*
 * Wraps a caller's font callback. A retrieved font is first applied to the given paint through the
 * TextAppearance and then passed on. A failure is passed on unchanged, leaving the paint with the
 * typeface it already had.
 */
package app.textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public class TextAppearanceCallback extends TextAppearanceFontCallback {

    public final TextAppearance textAppearance;

    public final Context context;

    public final TextPaint paint;

    public final TextAppearanceFontCallback callback;

    public TextAppearanceCallback(TextAppearance textAppearance, Context context, TextPaint paint, TextAppearanceFontCallback callback) {
        super();
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        callback.onFontRetrievalFailed(reason);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fallbackUsed) {
        // The paint is updated before forwarding, so by the time the caller's callback runs the
        // paint already carries the new typeface.
        textAppearance.applyToPaint(context, paint, typeface);
        callback.onFontRetrieved(typeface, fallbackUsed);
    }
}
