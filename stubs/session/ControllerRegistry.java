// Stands in for media3's notification manager: one controller future per session, their pending
// layouts, and the listener that a connected controller reports to.
package session;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class ControllerRegistry {
    public final Session session;
    public final Executor executor;
    public final Map<ControllerInfo, ControllerFuture> controllerFutures = new HashMap<>();
    public final Map<ControllerInfo, List<?>> pending = new HashMap<>();

    public ControllerRegistry(Session session, Executor executor) {
        this.session = session;
        this.executor = executor;
    }

    public static final class Callback {
        public final Session session;
        public final ControllerInfo info;
        public final Map<ControllerInfo, List<?>> pending;
        public RemoteController connected;

        public Callback(Session session, ControllerInfo info, Map<ControllerInfo, List<?>> pending) {
            this.session = session;
            this.info = info;
            this.pending = pending;
        }

        public void onConnected(RemoteController controller) {
            connected = controller;
        }
    }
}
