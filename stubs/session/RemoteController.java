// Stands in for media3's MediaController: connects to its session when made, and leaves it on release.
package session;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class RemoteController {
    public final Session session;
    public final SessionToken token;
    public final Bundle hints;
    public final ControllerRegistry.Callback callback;
    public final Handler handler;
    public boolean released;

    public RemoteController(Session session, SessionToken token, Bundle hints, ControllerRegistry.Callback callback,
            Looper looper, ControllerFuture future) {
        this.session = session;
        this.token = token;
        this.hints = hints;
        this.callback = callback;
        this.handler = new Handler(looper);
        session.controllers.add(this);
        future.onAccepted();
    }

    public void release() {
        released = true;
        session.controllers.remove(this);
    }
}
