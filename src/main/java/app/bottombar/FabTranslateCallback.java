package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabTranslateCallback extends FloatingActionButton.a_2 {
    public final BottomAppBar bottomAppBar;
    public final int offset;

    public FabTranslateCallback(BottomAppBar bar, int offset2) {
        this.bottomAppBar = bar;
        this.offset = offset2;
    }

    @Override
    public void a(FloatingActionButton fab) {
        fab.setTranslationX(bottomAppBar.G(offset));
        fab.o(new FloatingActionButton.a_2() {
            @Override
            public void b(FloatingActionButton fab) {
                BottomAppBar.z(FabTranslateCallback.this.bottomAppBar);
            }
        }, true);
    }
}
