// Stands in for media3's MediaController: as its implementation sees it, accepted (notifyAccepted) or
// released (release); as the app drives it, the item, prepare, seek and play calls go to its
// implementation impl, here the audio output itself (a device, not rebuilt: it holds what it was given
// and plays no sound).
package androidx.media3.session;

import android.os.Looper;

public class MediaController {
    public boolean accepted;
    public boolean released;
    public final AudioOutput impl = new AudioOutput();

    public void release() {
        released = true;
    }

    public void notifyAccepted() {
        accepted = true;
    }

    /** Calls come on the main thread only. */
    public void verifyApplicationThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("MediaController method is called from a wrong thread.");
        }
    }

    public boolean isConnected() {
        return accepted && !released;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        impl.playWhenReady = playWhenReady;
    }

    public void seekTo(int mediaItemIndex, long positionMs) {
        impl.positionMs = positionMs;
    }

    public void prepare() {
        impl.prepared = impl.item != null;
    }

    public void play() {
        impl.playWhenReady = true;
    }
}
