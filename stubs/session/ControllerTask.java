// Stands in for media3's deferred session tasks; only the type used here (3): when a controller's
// future is done, its listener is told of the connection, or the session's entry is dropped.
package session;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class ControllerTask implements Runnable {
    private final ControllerRegistry registry;
    private final ControllerFuture future;
    private final ControllerRegistry.Callback callback;
    private final MediaSession session;
    private final int type;

    public ControllerTask(ControllerRegistry registry, ControllerFuture future, ControllerRegistry.Callback callback,
            MediaSession session, int type) {
        this.registry = registry;
        this.future = future;
        this.callback = callback;
        this.session = session;
        this.type = type;
    }

    @Override
    public void run() {
        try {
            callback.onConnected(future.get());
        } catch (CancellationException | ExecutionException | InterruptedException e) {
            registry.controllerFutures.remove(session);
            registry.pending.remove(session);
        }
    }
}
