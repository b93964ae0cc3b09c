// Stands in for Material's R.styleable.MaterialAutoCompleteTextView: the attributes the text field
// reads by index (0 input type, 1 item layout, 2 items).
package attrs;

import com.elrovex.dhammatalksmobile.R;

public final class Styleables {
    public static final int[] MATERIAL_AUTO_COMPLETE_TEXT_VIEW = {
            android.R.attr.inputType, R.attr.simpleItemLayout, R.attr.simpleItems};
}
