// Stands in for media3's ExoPlayerImpl: its media metadata, and its component listener.
package player;

import androidx.media3.common.MediaMetadata;

public class ExoPlayerImpl {
    public MediaMetadata mediaMetadata = MediaMetadata.EMPTY;

    public static final class ComponentListener {
        public final ExoPlayerImpl this$0;

        public ComponentListener(ExoPlayerImpl player) {
            this.this$0 = player;
        }
    }
}
