// Stands in for media3's SubtitleDecoderFactory and its default: which subtitle formats it decodes,
// and a decoder (named by its MIME type) for one of them.
package s2;

import java.util.Set;

import androidx.media3.common.Format;

public interface b_2 {
    b_2 a = new b_2() {
        private final Set<String> supported = Set.of("text/vtt", "text/x-ssa", "application/ttml+xml",
                "application/x-subrip", "application/x-quicktime-tx3g", "application/x-mp4-vtt",
                "application/x-rawcc", "application/vobsub", "application/pgs", "application/dvbsubs");

        @Override
        public boolean b(Format format) {
            return supported.contains(format.sampleMimeType);
        }

        @Override
        public String a(Format format) {
            if (!b(format)) {
                throw new IllegalArgumentException("Attempted to create decoder for unsupported MIME type: "
                        + format.sampleMimeType);
            }
            return format.sampleMimeType;
        }
    };

    boolean b(Format format);

    String a(Format format);
}
