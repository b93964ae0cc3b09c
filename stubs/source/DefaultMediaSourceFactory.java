// Stands in for media3's DefaultMediaSourceFactory.UnknownSubtitlesExtractor: a subtitle track of a format
// nothing decodes.
package source;

import androidx.media3.common.Format;

import extractor.Extractor;

public final class DefaultMediaSourceFactory {
    private DefaultMediaSourceFactory() {
    }

    public static final class UnknownSubtitlesExtractor implements Extractor {
        public final Format format;

        public UnknownSubtitlesExtractor(Format format) {
            this.format = format;
        }
    }
}
