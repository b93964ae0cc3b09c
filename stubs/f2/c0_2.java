// Stands in for media3's Player: its video surface and its listener.
package f2;

import android.view.Surface;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player.Commands;

public interface c0_2 {
    void r(Surface surface);

    interface d_2 {
        void i0(MediaMetadata mediaMetadata);

        void V(l_2 value);

        void N(a0_2 value);

        void onAvailableCommandsChanged(Commands commands);
    }
}
