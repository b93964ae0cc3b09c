// Stands in for Material's R.styleable.TextAppearance, in the order the text appearance reads it by
// index (the served Material's own array, as aapt links it here, puts the app fontFamily after
// fontVariationSettings, textAllCaps and textLocale).
package attrs;

import com.elrovex.dhammatalksmobile.R;

public final class Styleable {
    public static final int[] TEXT_APPEARANCE = {
            android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy,
            android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight,
            R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.textAllCaps, R.attr.textLocale};
}
