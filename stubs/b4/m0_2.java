// Stands in for media3's MediaControllerImplBase: its controller, token, session binder and commands,
// and its player listeners.
package b4;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.media3.common.Player.Commands;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;

import f2.c0_2;

public class m0_2 {
    public final MediaController a;
    public final SessionToken e;
    public final IBinder.DeathRecipient g;
    // Its controller runs on the main thread; the end of each round of events tells the listeners nothing more.
    public final ListenerSet<c0_2.d_2> i = new ListenerSet<>(Looper.getMainLooper(), Clock.DEFAULT, (listener, flags) -> {
    });
    public Object m;
    public PendingIntent n;
    public Commands o;
    public Commands p;
    public Commands q;
    public IInterface u;

    public m0_2(MediaController a, SessionToken e) {
        this.a = a;
        this.e = e;
        this.g = a::a;
    }

    /** Connected once the session's binder is known. */
    public boolean v() {
        return u != null;
    }
}
