// Stands in for ExoPlayer's VideoSize: a video's width and height, here only handed on.
package media;

public final class VideoSize {
    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
