// Stands in for media3's MediaController: connects to its session when made, and leaves it on release.
package session;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * The constructor accepts the connection at once, whereas media3's MediaController connects to its
 * session asynchronously.
 */
public class RemoteController {
    public final MediaSessionService service;
    public final SessionToken token;
    public final Bundle hints;
    public final ControllerRegistry.Callback callback;
    public final Handler handler;
    public boolean released;

    public RemoteController(MediaSessionService service, SessionToken token, Bundle hints, ControllerRegistry.Callback callback,
            Looper looper, ControllerFuture future) {
        this.service = service;
        this.token = token;
        this.hints = hints;
        this.callback = callback;
        this.handler = new Handler(looper);
        service.controllers.add(this);
        future.onAccepted();
    }

    public void release() {
        released = true;
        service.controllers.remove(this);
    }
}
