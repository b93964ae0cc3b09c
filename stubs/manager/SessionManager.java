// Stands in for ExoPlayer's DefaultDrmSessionManager: sessions acquired for a format on the playback
// looper, and the sessions acquired ahead of playback.
package manager;

import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import androidx.media3.common.Format;

public class SessionManager {
    public int prepareCount;
    public Looper playbackLooper;
    public final Set<PreacquiredSession> preacquiredSessions = new HashSet<>();

    public Acquired acquireSession(Looper looper, Object eventDispatcher, Format format, boolean releasePreacquired) {
        return new Acquired(looper, format);
    }

    /** A session acquired for a format on a looper. */
    public record Acquired(Looper looper, Format format) {
    }

    public static final class PreacquiredSession {
        public final SessionManager outer;
        public final Object eventDispatcher;
        public Acquired session;
        public boolean released;

        public PreacquiredSession(SessionManager outer, Object eventDispatcher) {
            this.outer = outer;
            this.eventDispatcher = eventDispatcher;
        }
    }
}
