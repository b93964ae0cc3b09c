package app.textappearance;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

import androidx.core.math.MathUtils;

public class FontWeightHelper {

    public static Typeface createAdjustedTypeface(Configuration configuration, Typeface tf) {
        // fontWeightAdjustment exists only from API 31. An undefined or zero adjustment returns
        // null, and the caller then keeps tf.
        if (Build.VERSION.SDK_INT >= 31 &&
                configuration.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED && configuration.fontWeightAdjustment != 0) {
            // Example: weight 400 with adjustment 300 passes 700 to MathUtils.clamp along with 1 and 1000;
            // italic is carried over from tf.
            final int newWeight = MathUtils.clamp(tf.getWeight() + configuration.fontWeightAdjustment, 1, 1000);
            return Typeface.create(tf, newWeight, tf.isItalic());
        }
        return null;
    }
}
