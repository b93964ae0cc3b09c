// Stands in for media3's Player: its video surface and its listener. The served Player can't serve: two
// of the listener's calls (V, N) take values whose real types the use does not show.
package player;

import android.view.Surface;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player.Commands;

import media.PlayerListenerOtherValue;
import media.PlayerListenerValue;

public interface Player {
    void setVideoSurface(Surface surface);

    interface Listener {
        void onMediaMetadataChanged(MediaMetadata mediaMetadata);

        void V(PlayerListenerValue value);

        void N(PlayerListenerOtherValue value);

        void onAvailableCommandsChanged(Commands commands);
    }
}
