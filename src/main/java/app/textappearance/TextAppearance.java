/*
 * Reads text styling from a style resource and applies it to a TextPaint, loading a font resource
 * either at once or through callbacks. The constructor fills size, colour, style, typeface choice,
 * font reference and shadow fields from one styled-attribute array, and letter spacing from a
 * second. applyFontAsync first puts a usable typeface on the paint, then fetchFont requests the
 * font resource and reports through the caller's callback. typeface and fontLoaded are shared
 * state: once fontLoaded is true, later loads return the cached typeface instead of retrying.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import com.google.android.material.R;
import com.google.android.material.resources.TextAppearanceFontCallback;

import attrs.Styleable;
import fonts.FontResources;

public class TextAppearance {

    public float textSize;

    public final int typefaceIndex;

    public final int fontResId;

    public final float letterSpacing;

    public final boolean hasLetterSpacing;

    public final int textStyle;

    public Typeface typeface;

    public ColorStateList textColor;

    public boolean fontLoaded = false;

    public final float shadowRadius;

    public final float shadowDx;

    public final float shadowDy;

    public final ColorStateList shadowColor;

    public final String fontFamily;

    public TextAppearance(Context context, int id) {
        TypedArray a = context.obtainStyledAttributes(id, Styleable.TEXT_APPEARANCE);
        // textSize is read from index 0, text colour from 3, text style from 2 and the typeface
        // choice from 1. The typeface choice defaults to 1, which ensureTypeface maps to sans
        // serif.
        textSize = a.getDimension(0, 0f);
        textColor = TypedArrayHelper.getColorStateList(context, a, 3);
        TypedArrayHelper.getColorStateList(context, a, 4);
        TypedArrayHelper.getColorStateList(context, a, 5);
        this.textStyle = a.getInt(2, 0);
        typefaceIndex = a.getInt(1, 1);
        // Index 12 wins over index 10 when it has a value, and both the resource id and the family
        // string are read from the chosen index. fontResId is therefore 0 when that entry is not a
        // resource reference.
        int fontFamilyIndex = a.hasValue(12) ? 12 : 10;
        fontResId = a.getResourceId(fontFamilyIndex, 0);
        fontFamily = a.getString(fontFamilyIndex);
        a.getBoolean(14, false);
        shadowColor = TypedArrayHelper.getColorStateList(context, a, 6);
        // Shadow offsets and radius default to 0 when the style does not set them.
        shadowDx = a.getFloat(7, 0f);
        shadowDy = a.getFloat(8, 0f);
        shadowRadius = a.getFloat(9, 0f);
        a.recycle();

        final TypedArray typedArray = context.obtainStyledAttributes(id, R.styleable.MaterialTextAppearance);
        // hasLetterSpacing records whether the style set letter spacing at all; applyToPaint
        // leaves the paint's spacing unchanged when it did not.
        hasLetterSpacing = typedArray.hasValue(R.styleable.MaterialTextAppearance_android_letterSpacing);
        letterSpacing = typedArray.getFloat(R.styleable.MaterialTextAppearance_android_letterSpacing, 0f);
        typedArray.recycle();
    }

    /**
     * A font found synchronously, or no font resource at all, ends in an immediate onFontRetrieved
     * with fallbackUsed true. Otherwise the font is requested through a ResourcesCompat callback.
     */
    public void fetchFont(Context context, final TextAppearanceFontCallback callback) {
        if (isFontAvailable(context)) {
            loadTypeface(context);
        } else {
            ensureTypeface();
        }
        // With fontResId 0 there is nothing to fetch, so the typeface from ensureTypeface is
        // final.
        if (fontResId == 0) fontLoaded = true;

        if (fontLoaded) {
            callback.onFontRetrieved(typeface, true);
            return;
        }
        try {
            ResourcesCompat.FontCallback fontCallback = new ResourcesCompat.FontCallback() {

                @Override
                public void onFontRetrieved(Typeface typeface) {
                    // The loaded font is re-created with textStyle, cached in typeface and marked
                    // loaded before the caller is told.
                    TextAppearance.this.typeface = Typeface.create(typeface, textStyle);
                    fontLoaded = true;
                    callback.onFontRetrieved(TextAppearance.this.typeface, false);
                }

                @Override
                public void onFontRetrievalFailed(int reason) {
                    // Failure also sets fontLoaded, so later calls use the fallback typeface
                    // rather than fetching again.
                    fontLoaded = true;
                    callback.onFontRetrievalFailed(reason);
                }
            };
            // Restricted contexts do not load at all; they go straight to callbackFailAsync with
            // a security-violation reason.
            if (context.isRestricted()) {
                fontCallback.callbackFailAsync(FontRequestCallback.FAIL_REASON_SECURITY_VIOLATION, null);
            } else {
                FontResources.loadFont(context, fontResId, new TypedValue(), 0, fontCallback, null, false, false);
            }
        } catch (Resources.NotFoundException e) {
            // A missing resource is reported as FAIL_REASON_FONT_NOT_FOUND. Any other exception is
            // logged with the family name and reported as FAIL_REASON_FONT_LOAD_ERROR, and both
            // paths mark the font as loaded.
            fontLoaded = true;
            callback.onFontRetrievalFailed(FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + fontFamily, e);
            fontLoaded = true;
            callback.onFontRetrievalFailed(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
    }

    /**
     * Returns true only when fontResId is non-zero, the context is not restricted, and
     * FontResources.loadFont returns a typeface.
     */
    public final boolean isFontAvailable(Context context) {
        Typeface tf = null;
        if (fontResId != 0) {
            if (!context.isRestricted()) {
                tf = FontResources.loadFont(context, fontResId, new TypedValue(), 0, null, null, false, true);
            }
        }
        return tf != null;
    }

    /**
     * When the font is available now, it is loaded and applied and no callback is made. Otherwise
     * the fallback typeface is applied first so text can draw at once. fetchFont then reapplies
     * the real font to the same paint through TextAppearanceCallback when it arrives.
     */
    public void applyFontAsync(Context context, final TextPaint paint, final TextAppearanceFontCallback callback) {
        if (isFontAvailable(context)) {
            final Typeface tf = loadTypeface(context);
            applyToPaint(context, paint, tf);
            return;
        }
        ensureTypeface();
        applyToPaint(context, paint, typeface);
        fetchFont(context, new TextAppearanceCallback(this, context, paint, callback));
    }

    public void applyToPaint(Context context, TextPaint paint, final Typeface tf) {
        // createAdjustedTypeface returns null unless the configuration sets a non-zero weight
        // adjustment on API 31 or later; on null, tf is used unchanged.
        final Typeface typeface = FontWeightHelper.createAdjustedTypeface(context.getResources().getConfiguration(), tf);
        final Typeface newTypeface = typeface != null ? typeface : tf;
        paint.setTypeface(newTypeface);
        // Style bits requested by textStyle but missing from the typeface are simulated. For
        // textStyle BOLD_ITALIC (3) on a bold-only typeface (1), 3 & ~1 = 2, so italic is faked
        // with a -0.25 skew and fake bold stays off.
        int invalidTypefaceStyle = textStyle & ~newTypeface.getStyle();
        paint.setFakeBoldText((invalidTypefaceStyle & Typeface.BOLD) != 0);
        paint.setTextSkewX((invalidTypefaceStyle & Typeface.ITALIC) != 0 ? -0.25f : 0f);
        paint.setTextSize(textSize);
        if (hasLetterSpacing)
            paint.setLetterSpacing(letterSpacing);
    }

    /**
     * Fills typeface only while it is still null: first from the family string with textStyle,
     * then from typefaceIndex. There, 1 is sans serif, 2 serif, 3 monospace and any other value
     * the default, again with textStyle applied.
     */
    public final void ensureTypeface() {
        if (typeface == null) {
            if (fontFamily != null)
                typeface = Typeface.create(fontFamily, textStyle);
        }
        if (typeface == null) {
            switch (typefaceIndex) {
                case 1:
                    typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    typeface = Typeface.SERIF;
                    break;
                case 3:
                    typeface = Typeface.MONOSPACE;
                    break;
                default:
                    typeface = Typeface.DEFAULT;
                    break;
            }
            typeface = Typeface.create(typeface, textStyle);
        }
    }

    public Typeface loadTypeface(Context context) {
        // After an earlier load or a finished fetch, the cached typeface is returned without
        // touching resources.
        if (fontLoaded)
            return typeface;
        if (!context.isRestricted()) {
            try {
                typeface = ResourcesCompat.getFont(context, fontResId);
                if (typeface != null) typeface = Typeface.create(typeface, textStyle);
            } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + fontFamily, e);
            }
        }
        ensureTypeface();
        fontLoaded = true;
        return typeface;
    }

    /**
     * The font is applied first, then colour and shadow for the paint's drawableState. A missing
     * text colour gives black, and a missing shadow colour gives 0.
     */
    public void updateDrawState(Context context, final TextPaint textPaint, final TextAppearanceFontCallback textAppearanceCallback) {
        applyFontAsync(context, textPaint, textAppearanceCallback);
        int color = textColor != null ? textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor()) : Color.BLACK;
        textPaint.setColor(color);
        int shadowColor = this.shadowColor != null ? this.shadowColor.getColorForState(textPaint.drawableState, this.shadowColor.getDefaultColor()) : 0;
        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }
}
