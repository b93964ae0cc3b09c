// Stands in for media3's MediaSessionImpl: its session, player, callback and the player's commands, the
// task run with a session for a controller (SessionTask), and the task run for one controller's
// callback with a sequence number (RemoteControllerTask).
package androidx.media3.session;

import androidx.media3.common.Player.Commands;

public class MediaSessionImpl {
    public interface SessionTask<T, K extends MediaSessionImpl> {
        T run(K session, MediaSession.ControllerInfo controller);
    }

    public interface RemoteControllerTask {
        void run(MediaSession.ControllerCb callback, int seq);
    }

    public static final class State {
        public Commands availableCommands;
    }

    public final MediaSession instance;
    public final PlayerWrapper playerWrapper;
    public final MediaSession.Callback callback;
    public final State state = new State();

    public MediaSessionImpl(MediaSession instance, PlayerWrapper playerWrapper, MediaSession.Callback callback) {
        this.instance = instance;
        this.playerWrapper = playerWrapper;
        this.callback = callback;
    }
}
