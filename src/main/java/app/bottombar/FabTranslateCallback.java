package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomappbar.BottomAppBarFields;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabTranslateCallback extends FloatingActionButton.OnVisibilityChangedListener {
    public final BottomAppBar bottomAppBar;
    public final int offset;

    public FabTranslateCallback(BottomAppBar bar, int offset2) {
        this.bottomAppBar = bar;
        this.offset = offset2;
    }

    @Override
    public void onHidden(FloatingActionButton fab) {
        fab.setTranslationX(BottomAppBarFields.getFabTranslationX(bottomAppBar, offset));
        fab.show(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onShown(FloatingActionButton fab) {
                BottomAppBarFields.dispatchAnimationEnd(FabTranslateCallback.this.bottomAppBar);
            }
        });
    }
}
