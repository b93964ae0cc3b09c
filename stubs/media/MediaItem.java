// Stands in for media3's MediaItem: what a browser item is made from (id, title, browsable, playable).
package media;

public final class MediaItem {
    public final String mediaId;
    public final CharSequence title;
    public final boolean browsable;
    public final boolean playable;

    public MediaItem(String mediaId, CharSequence title, boolean browsable, boolean playable) {
        this.mediaId = mediaId;
        this.title = title;
        this.browsable = browsable;
        this.playable = playable;
    }
}
