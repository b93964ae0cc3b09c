// Stands in for media3's MediaItem as the app makes one through its constructor (private in the served
// MediaItem): its id, clipping, local and live configurations, metadata and request metadata, with the
// builders of the default ones.
package media;

import androidx.media3.common.MediaMetadata;

public final class MediaItem {
    public final String mediaId;
    public final ClippingConfiguration clippingConfiguration;
    public final Object localConfiguration;
    public final LiveConfiguration liveConfiguration;
    public final MediaMetadata mediaMetadata;
    public final RequestMetadata requestMetadata;

    public MediaItem(String mediaId, ClippingConfiguration clippingConfiguration, Object localConfiguration,
            LiveConfiguration liveConfiguration, MediaMetadata mediaMetadata, RequestMetadata requestMetadata,
            Object unused) {
        this.mediaId = mediaId;
        this.clippingConfiguration = clippingConfiguration;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }

    /** Clipping: none by default. */
    public static final class ClippingConfiguration {
        public static final class Builder {
            public ClippingConfiguration buildClippingProperties() {
                return new ClippingConfiguration();
            }
        }
    }

    /** Live playback settings: all unset by default. */
    public static final class LiveConfiguration {
        public static final class Builder {
            public LiveConfiguration build() {
                return new LiveConfiguration();
            }
        }
    }

    public static final class RequestMetadata {
        public static final RequestMetadata EMPTY = new RequestMetadata();
    }
}
