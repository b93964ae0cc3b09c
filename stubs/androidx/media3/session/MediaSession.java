// Stands in for media3's MediaSession: its controller info, the callback to a controller (ControllerCb),
// and the session callback that answers a rating.
package androidx.media3.session;

import androidx.media3.common.Player.Commands;
import androidx.media3.common.Rating;

import com.google.common.util.concurrent.ListenableFuture;

import media.SessionCallbackOtherValue;
import media.SessionCallbackValue;

public class MediaSession {
    public static final class ControllerInfo {
    }

    public interface ControllerCb {
        void onAvailableCommandsChangedFromPlayer(int seq, Commands commands);

        void w(int seq, SessionCallbackValue value);

        void b(int seq, SessionCallbackOtherValue value);
    }

    public interface Callback {
        ListenableFuture<?> onSetRating(MediaSession session, ControllerInfo controller, Rating rating);
    }
}
