// Stands in for ExoPlayer's VideoRendererEventListener and its event dispatcher.
package video;

import androidx.media3.common.VideoSize;

/**
 * Dispatcher holds no handler; ExoPlayer's posts events on one.
 */
public interface VideoListener {
    void onVideoCodecError(Exception error);

    void onVideoSizeChanged(VideoSize size);

    void onVideoDecoderReleased(String decoderName);

    final class Dispatcher {
        public final VideoListener listener;

        public Dispatcher(VideoListener listener) {
            this.listener = listener;
        }
    }
}
