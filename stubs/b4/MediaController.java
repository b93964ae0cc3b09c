// Stands in for media3's MediaController: as its implementation sees it, accepted (K0) or released (a);
// as the app drives it, the item, prepare, seek and play calls go to its implementation c, here the
// audio output itself (a device, not rebuilt: it holds what it was given and plays no sound).
package b4;

import android.os.Looper;

public class MediaController {
    public boolean accepted;
    public boolean released;
    public final AudioOutput c = new AudioOutput();

    public void a() {
        released = true;
    }

    public void K0() {
        accepted = true;
    }

    /** Calls come on the main thread only. */
    public void N0() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("MediaController method is called from a wrong thread.");
        }
    }

    public boolean J0() {
        return accepted && !released;
    }

    public void q(boolean playWhenReady) {
        c.playWhenReady = playWhenReady;
    }

    public void z(int itemIndex, long positionMs) {
        c.positionMs = positionMs;
    }

    public void e() {
        c.prepared = c.item != null;
    }

    public void f() {
        c.playWhenReady = true;
    }
}
