// Stands in for the Material text helper a loaded font is applied to (CollapsingTextHelper's
// typeface setter and recalculate): here it sets the typeface of a text view.
package text;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextHelper {
    public final TextView view;

    public TextHelper(TextView view) {
        this.view = view;
    }

    /** True when the typeface changed. */
    public boolean setTypeface(Typeface typeface) {
        if (view.getTypeface() == typeface) return false;
        view.setTypeface(typeface);
        return true;
    }

    public void refresh(boolean force) {
        view.requestLayout();
    }
}
