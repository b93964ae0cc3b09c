// Stands in for media3's MediaSession: its controller info, the callback to a controller, and the
// session callback that answers a rating.
package b4;

import androidx.media3.common.Player.Commands;
import androidx.media3.common.Rating;

import future.ObservableFuture;

public class h1_2 {
    public static final class d_2 {
    }

    public interface c_2 {
        void y(int seq, Commands commands);

        void w(int seq, f2.l0_2 value);

        void b(int seq, f2.d_2 value);
    }

    public interface Callback {
        ObservableFuture<?> f(h1_2 session, d_2 controller, Rating rating);
    }
}
