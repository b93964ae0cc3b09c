// Stands in for media3's LegacyConversions: a media item as a browser item.
package session;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;

/**
 * Copies only the media ID and title into the description, while media3's conversion carries more
 * of the item's metadata.
 */
public final class Converters {
    private Converters() {
    }

    public static MediaBrowserCompat.MediaItem convert(MediaItem item) {
        MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                .setMediaId(item.mediaId).setTitle(item.mediaMetadata.title).build();
        MediaMetadata metadata = item.mediaMetadata;
        int flags = (Boolean.TRUE.equals(metadata.isBrowsable) ? MediaBrowserCompat.MediaItem.FLAG_BROWSABLE : 0)
                | (Boolean.TRUE.equals(metadata.isPlayable) ? MediaBrowserCompat.MediaItem.FLAG_PLAYABLE : 0);
        return new MediaBrowserCompat.MediaItem(description, flags);
    }
}
