// Stands in for AppCompat's AppCompatTextView, which the prefix layout uses for its prefix text.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class e0_2 extends AppCompatTextView {
    public e0_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
