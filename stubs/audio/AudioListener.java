// Stands in for ExoPlayer's AudioRendererEventListener (an error callback; whether the codec's or the
// sink's, the use does not show) and its event dispatcher, the audio twin of video.VideoListener.
package audio;

public interface AudioListener {
    void onError(Exception error);

    final class Dispatcher {
        public final AudioListener listener;

        public Dispatcher(AudioListener listener) {
            this.listener = listener;
        }
    }
}
