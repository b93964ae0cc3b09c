// Stands in for media3's SubtitleExtractor: subtitles of a format, through a decoder.
package q3;

import androidx.media3.common.Format;
import x2.n;

public final class g_2 implements n {
    public final String decoder;
    public final Format format;

    public g_2(String decoder, Format format) {
        this.decoder = decoder;
        this.format = format;
    }
}
