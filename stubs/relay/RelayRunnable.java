// Stands in for media3's deferred controller actions; only the type used here (9): hand the
// controller to its future.
package relay;

import session.ControllerFuture;
import session.RemoteController;

public final class RelayRunnable implements Runnable {
    private final Object first;
    private final Object second;
    private final int type;

    public RelayRunnable(Object first, Object second, int type) {
        this.first = first;
        this.second = second;
        this.type = type;
    }

    @Override
    public void run() {
        ((ControllerFuture) first).setController((RemoteController) second);
    }
}
