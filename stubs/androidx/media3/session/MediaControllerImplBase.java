// Stands in for media3's MediaControllerImplBase: its controller, token, session binder and commands,
// and its player listeners.
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.media3.common.Player.Commands;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;

import player.Player;

public class MediaControllerImplBase {
    public final MediaController instance;
    public final SessionToken token;
    public final IBinder.DeathRecipient deathRecipient;
    // Its controller runs on the main thread; the end of each round of events tells the listeners nothing more.
    public final ListenerSet<Player.Listener> listeners = new ListenerSet<>(Looper.getMainLooper(), Clock.DEFAULT,
            (listener, flags) -> {
            });
    public Object playerInfo;
    public PendingIntent sessionActivity;
    public Commands playerCommandsFromSession;
    public Commands playerCommandsFromPlayer;
    public Commands intersectedPlayerCommands;
    public IInterface iSession;

    public MediaControllerImplBase(MediaController instance, SessionToken token) {
        this.instance = instance;
        this.token = token;
        this.deathRecipient = instance::release;
    }

    /** Connected once the session's binder is known. */
    public boolean isConnected() {
        return iSession != null;
    }
}
