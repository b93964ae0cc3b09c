// Stands in for media3's ExoPlayerImpl: its media metadata, and its component listener.
package k2;

import f2.u_2;

public class f0_2 {
    public u_2 N = u_2.O;

    public static final class c_2 {
        public final f0_2 this$0;

        public c_2(f0_2 player) {
            this.this$0 = player;
        }
    }
}
