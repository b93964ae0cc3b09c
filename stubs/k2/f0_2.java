// Stands in for media3's ExoPlayerImpl: its media metadata, and its component listener.
package k2;

import androidx.media3.common.MediaMetadata;

public class f0_2 {
    public MediaMetadata N = MediaMetadata.EMPTY;

    public static final class c_2 {
        public final f0_2 this$0;

        public c_2(f0_2 player) {
            this.this$0 = player;
        }
    }
}
