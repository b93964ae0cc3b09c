// Stands in for ExoPlayer's Util: the platform level and the looper helpers.
package common;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class Util {
    public static final int VERSION = Build.VERSION.SDK_INT;

    private Util() {
    }

    /** The current thread's looper, or the main looper when the thread has none. */
    public static Looper checkLooper() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    /** Runs the task at once on the handler's own thread, otherwise posts it; false when the handler's thread is gone. */
    public static boolean postOrRun(Handler handler, Runnable task) {
        if (!handler.getLooper().getThread().isAlive()) {
            return false;
        }
        if (handler.getLooper() == Looper.myLooper()) {
            task.run();
            return true;
        }
        return handler.post(task);
    }
}
