// Stands in for media3's notification manager: one controller future per session, their pending
// layouts, and the listener that a connected controller reports to.
package session;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Holds plain state only: Callback.onConnected just records the controller, and this class itself
 * never fills or reads its two maps.
 */
public class ControllerRegistry {
    public final MediaSessionService service;
    public final Executor executor;
    public final Map<MediaSession, ControllerFuture> controllerFutures = new HashMap<>();
    public final Map<MediaSession, List<?>> pending = new HashMap<>();

    public ControllerRegistry(MediaSessionService service, Executor executor) {
        this.service = service;
        this.executor = executor;
    }

    public static final class Callback {
        public final MediaSessionService service;
        public final MediaSession session;
        public final Map<MediaSession, List<?>> pending;
        public RemoteController connected;

        public Callback(MediaSessionService service, MediaSession session, Map<MediaSession, List<?>> pending) {
            this.service = service;
            this.session = session;
            this.pending = pending;
        }

        public void onConnected(RemoteController controller) {
            connected = controller;
        }
    }
}
