// Stands in for ExoPlayer's ProgressiveMediaSource: the timeline facts a period reports.
package source;

public class ProgressiveSource {
    public long durationUs;
    public boolean seekable;
    public boolean live;

    public void onSourceInfoRefreshed(long durationUs, boolean seekable, boolean live) {
        this.durationUs = durationUs;
        this.seekable = seekable;
        this.live = live;
    }
}
