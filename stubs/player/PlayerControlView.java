// Stands in for media3-ui's PlayerControlView, which is not served: a bar that show() makes visible.
package player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PlayerControlView extends LinearLayout {
    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}
