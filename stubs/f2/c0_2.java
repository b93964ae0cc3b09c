// Stands in for media3's Player: its video surface, its listener and its commands.
package f2;

import android.view.Surface;

import androidx.media3.common.MediaMetadata;

import java.util.HashSet;
import java.util.Set;

public interface c0_2 {
    void r(Surface surface);

    interface d_2 {
        void i0(MediaMetadata mediaMetadata);

        void V(l_2 value);

        void N(a0_2 value);

        void onAvailableCommandsChanged(b_2 commands);
    }

    /** A set of command codes, equal by content. */
    final class b_2 {
        public final Set<Integer> a;

        public b_2(Set<Integer> a) {
            this.a = new HashSet<>(a);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof b_2 && a.equals(((b_2) other).a);
        }

        @Override
        public int hashCode() {
            return a.hashCode();
        }
    }
}
