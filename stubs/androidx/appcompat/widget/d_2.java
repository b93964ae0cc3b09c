// Stands in for AppCompat's AppCompatAutoCompleteTextView, which the text field extends.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class d_2 extends AppCompatAutoCompleteTextView {
    public d_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
