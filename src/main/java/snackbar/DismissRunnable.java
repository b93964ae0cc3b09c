package snackbar;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class DismissRunnable implements Runnable {
    public final BaseTransientBottomBar bar;

    public DismissRunnable(BaseTransientBottomBar bar)  {
        this.bar = bar;
    }

    @Override
    public void run() {
        // Always passes the fixed value 3.
        bar.d(3);
    }
}
