// Stands in for the audio output behind media3's MediaController (a device, not rebuilt): it takes the
// media item and the prepare, seek and play calls and tells what it holds, without sound.
package androidx.media3.session;

import media.MediaItem;

public final class AudioOutput {
    public MediaItem item;
    public boolean prepared;
    public boolean playWhenReady;
    public long positionMs;

    /** Sets the item to play; it must be prepared again. */
    public void setMediaItem(MediaItem item) {
        this.item = item;
        prepared = false;
    }

    public boolean isPlaying() {
        return prepared && playWhenReady;
    }
}
