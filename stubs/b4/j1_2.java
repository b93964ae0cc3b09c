// Stands in for media3's MediaSessionImpl: its session, player, callback and the player's commands,
// and the task run with a session for a controller.
package b4;

import androidx.media3.common.Player.Commands;

public class j1_2 {
    public interface e_2<T, K extends j1_2> {
        T a(K session, h1_2.d_2 controller);
    }

    public static final class State {
        public Commands x;
    }

    public final h1_2 j;
    public final PlayerWrapper q;
    public final h1_2.Callback d;
    public final State p = new State();

    public j1_2(h1_2 j, PlayerWrapper q, h1_2.Callback d) {
        this.j = j;
        this.q = q;
        this.d = d;
    }
}
