// Stands in for media3's PlayerWrapper: the wrapped player, used on its application thread only.
package b4;

import android.os.Looper;

import f2.c0_2;

public final class PlayerWrapper {
    public final c0_2 a;
    private final Looper looper;

    public PlayerWrapper(c0_2 a, Looper looper) {
        this.a = a;
        this.looper = looper;
    }

    public void M0() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }
}
