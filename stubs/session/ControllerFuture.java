// Stands in for media3's MediaControllerHolder: done once its controller is set and the connection accepted.
package session;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.util.Util;
import fragment.violation.DispatchRunnable;
import future.BaseFuture;

public final class ControllerFuture extends BaseFuture<RemoteController> {
    private final Handler handler;
    private RemoteController controller;
    private boolean accepted;

    public ControllerFuture(Looper looper) {
        handler = new Handler(looper);
    }

    public void setController(RemoteController controller) {
        this.controller = controller;
        maybeSetResult();
        // A controller whose future was cancelled is released, since no caller receives it.
        addListener(new DispatchRunnable(this, controller, 11), task -> Util.postOrRun(handler, task));
    }

    public void onAccepted() {
        accepted = true;
        maybeSetResult();
    }

    private void maybeSetResult() {
        if (controller != null && accepted) {
            set(controller);
        }
    }
}
