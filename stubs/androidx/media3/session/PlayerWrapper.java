// Stands in for media3's PlayerWrapper: the wrapped player, used on its application thread only.
package androidx.media3.session;

import android.os.Looper;

import player.Player;

public final class PlayerWrapper {
    public final Player player;
    private final Looper looper;

    public PlayerWrapper(Player player, Looper looper) {
        this.player = player;
        this.looper = looper;
    }

    public void verifyApplicationThread() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }
}
