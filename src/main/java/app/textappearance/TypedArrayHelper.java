/*
 * Static helpers for reading styled attributes. Colour lists and drawables are resolved through
 * AppCompatResources before the TypedArray's own lookup, dimensions may point at a theme
 * attribute, and two font-scale thresholds are read from the current configuration.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

public class TypedArrayHelper {

    public static boolean isLargeFontScale(final Context context) {
        final Configuration configuration = context.getResources().getConfiguration();
        final float scale = configuration.fontScale;
        // The threshold is inclusive: a scale of 1.3 counts as large, 1.15 does not.
        return scale >= 1.3f;
    }

    /**
     * Same lookup order as getColorStateList, but on a TintTypedArray. The wrapped TypedArray is
     * used only to test for and read the resource id.
     */
    public static ColorStateList getColorStateListFromTint(Context context, TintTypedArray typedArray, int styleableRes) {
        TypedArray ta = typedArray.getWrappedTypeArray();
        // A resource reference is resolved through AppCompatResources first; an id of 0 or a null
        // result falls through to the lookup below.
        if (ta.hasValue(styleableRes)) {
            int id = ta.getResourceId(styleableRes, 0);
            if (id != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, id);
                if (colorStateList != null)
                    return colorStateList;
            }
        }
        return typedArray.getColorStateList(styleableRes);
    }

    public static ColorStateList getColorStateList(Context context, TypedArray ta, int styleableRes) {

        // A resource reference goes through AppCompatResources first; if that yields nothing,
        // TypedArray.getColorStateList gives null for an undefined attribute.
        if (ta.hasValue(styleableRes)) {
            int id = ta.getResourceId(styleableRes, 0);
            if (id != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, id);
                if (colorStateList != null)
                    return colorStateList;
            }
        }
        return ta.getColorStateList(styleableRes);
    }

    public static boolean isExtraLargeFontScale(Context context) {
        final Configuration configuration = context.getResources().getConfiguration();
        final float scale = configuration.fontScale;
        // Inclusive at 2.0, so a scale of 1.3 is large but not extra large.
        return scale >= 2f;
    }

    /**
     * When the entry is a theme attribute reference, the attribute id in tv.data is resolved
     * against the current theme; otherwise the dimension is read directly. Either way defaultValue
     * comes back when nothing resolves, so -1 stays -1 for an unset entry.
     */
    public static int getDimensionPixelSize(Context context, TypedArray a, int index, int defaultValue) {
        TypedValue tv = new TypedValue();
        if (a.getValue(index, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE) {
            // The one-entry array is recycled right after its single read.
            final TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{tv.data});
            defaultValue = typedArray.getDimensionPixelSize(0, defaultValue);
            typedArray.recycle();
        } else {
            defaultValue = a.getDimensionPixelSize(index, defaultValue);
        }
        return defaultValue;
    }

    public static Drawable getDrawable(Context context, TypedArray a, int styleableRes) {
        // Same order as the colour lookups: resource id through AppCompatResources, then the
        // TypedArray's own drawable.
        if (a.hasValue(styleableRes)) {
            int id = a.getResourceId(styleableRes, 0);
            if (id != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, id);
                if (drawable != null)
                    return drawable;
            }
        }
        return a.getDrawable(styleableRes);
    }
}
