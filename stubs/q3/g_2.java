// Stands in for media3's SubtitleExtractor: subtitles of a format, through a decoder.
package q3;

import f2.o_2;
import x2.n;

public final class g_2 implements n {
    public final String decoder;
    public final o_2 format;

    public g_2(String decoder, o_2 format) {
        this.decoder = decoder;
        this.format = format;
    }
}
