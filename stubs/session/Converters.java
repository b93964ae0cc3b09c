// Stands in for media3's LegacyConversions: a media item as a browser item.
package session;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;

import media.MediaItem;

public final class Converters {
    private Converters() {
    }

    public static MediaBrowserCompat.MediaItem convert(MediaItem item) {
        MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                .setMediaId(item.mediaId).setTitle(item.title).build();
        int flags = (item.browsable ? MediaBrowserCompat.MediaItem.FLAG_BROWSABLE : 0)
                | (item.playable ? MediaBrowserCompat.MediaItem.FLAG_PLAYABLE : 0);
        return new MediaBrowserCompat.MediaItem(description, flags);
    }
}
