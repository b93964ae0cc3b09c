/*
 * Font callback that puts a typeface on the text helper reached through its holder. A retrieved
 * font is applied directly, while a failed retrieval applies the typeface given at construction
 * instead. Once cancelled is set, nothing further is applied.
 */
package app.textappearance;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

import text.TextHelper;
import text.TextHelperFontHolder;

public final class FontCallback extends TextAppearanceFontCallback {

    public final Typeface typeface;

    public final FontHolder holder;

    public boolean cancelled;

    public FontCallback(FontHolder fontHolder, Typeface typeface) {
        this.typeface = typeface;
        this.holder = fontHolder;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        applyFont(typeface);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fallbackUsed) {
        applyFont(typeface);
    }

    public final void applyFont(Typeface typeface) {
        if (cancelled) return;

        // holder must be a TextHelperFontHolder, or this cast throws ClassCastException.
        TextHelper helper = ((TextHelperFontHolder) holder).helper;
        // refresh runs only when setTypeface returns true.
        if (helper.setTypeface(typeface)) {
            helper.refresh(false);
        }
    }

    public interface FontHolder {
    }
}
