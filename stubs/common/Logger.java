// Stands in for ExoPlayer's Log helper: errors go to Android's log.
package common;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
