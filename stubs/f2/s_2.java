// Stands in for media3's MediaItem: its id, clipping, local and live configurations, metadata and
// request metadata, with the builders of the default ones.
package f2;

import androidx.media3.common.MediaMetadata;

public final class s_2 {
    public final String mediaId;
    public final d_2 clipping;
    public final Object localConfiguration;
    public final g_2 liveConfiguration;
    public final MediaMetadata mediaMetadata;
    public final j_2 requestMetadata;

    public s_2(String mediaId, d_2 clipping, Object localConfiguration, g_2 liveConfiguration, MediaMetadata mediaMetadata,
            j_2 requestMetadata, Object unused) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }

    /** Clipping: none by default. */
    public static final class d_2 {
        public static final class a_2 {
            public d_2 a() {
                return new d_2();
            }
        }
    }

    /** Live playback settings: all unset by default. */
    public static final class g_2 {
        public static final class a_2 {
            public g_2 a() {
                return new g_2();
            }
        }
    }

    public static final class j_2 {
        public static final j_2 l = new j_2();
    }
}
