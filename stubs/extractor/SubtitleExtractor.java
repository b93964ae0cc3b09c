// Stands in for media3's SubtitleExtractor: subtitles of a format, through a decoder.
package extractor;

import androidx.media3.common.Format;

public final class SubtitleExtractor implements Extractor {
    public final String decoder;
    public final Format format;

    public SubtitleExtractor(String decoder, Format format) {
        this.decoder = decoder;
        this.format = format;
    }
}
