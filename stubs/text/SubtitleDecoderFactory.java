// Stands in for media3's SubtitleDecoderFactory and its default: which subtitle formats it decodes,
// and a decoder (named by its MIME type) for one of them.
package text;

import java.util.Set;

import androidx.media3.common.Format;

public interface SubtitleDecoderFactory {
    SubtitleDecoderFactory DEFAULT = new SubtitleDecoderFactory() {
        private final Set<String> supported = Set.of("text/vtt", "text/x-ssa", "application/ttml+xml",
                "application/x-subrip", "application/x-quicktime-tx3g", "application/x-mp4-vtt",
                "application/x-rawcc", "application/vobsub", "application/pgs", "application/dvbsubs");

        @Override
        public boolean supportsFormat(Format format) {
            return supported.contains(format.sampleMimeType);
        }

        @Override
        public String createDecoder(Format format) {
            if (!supportsFormat(format)) {
                throw new IllegalArgumentException("Attempted to create decoder for unsupported MIME type: "
                        + format.sampleMimeType);
            }
            return format.sampleMimeType;
        }
    };

    boolean supportsFormat(Format format);

    String createDecoder(Format format);
}
