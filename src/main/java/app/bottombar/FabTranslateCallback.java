/*
 * Repositions the FAB while it is out of view. When the button finishes hiding, it is moved to the
 * x offset BottomAppBarFields computes for the stored alignment mode and shown again. Only after
 * that show completes is the bar's animation-end dispatched, so the jump in position happens while
 * the button is invisible.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomappbar.BottomAppBarFields;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabTranslateCallback extends FloatingActionButton.OnVisibilityChangedListener {
    public final BottomAppBar bottomAppBar;
    public final int fabAlignmentMode;

    public FabTranslateCallback(BottomAppBar bar, int fabAlignmentMode) {
        this.bottomAppBar = bar;
        this.fabAlignmentMode = fabAlignmentMode;
    }

    @Override
    public void onHidden(FloatingActionButton fab) {
        fab.setTranslationX(BottomAppBarFields.getFabTranslationX(bottomAppBar, fabAlignmentMode));
        fab.show(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onShown(FloatingActionButton fab) {
                BottomAppBarFields.dispatchAnimationEnd(FabTranslateCallback.this.bottomAppBar);
            }
        });
    }
}
