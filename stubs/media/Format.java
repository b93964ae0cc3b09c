// Stands in for ExoPlayer's Format: a media format, here only handed on.
package media;

public final class Format {
    public final String sampleMimeType;

    public Format(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
