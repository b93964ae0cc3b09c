// Stands in for media3's UnknownSubtitlesExtractor: a subtitle track of a format nothing decodes.
package q2;

import androidx.media3.common.Format;
import x2.n;

public final class i_2 {
    private i_2() {
    }

    public static final class b_2 implements n {
        public final Format format;

        public b_2(Format format) {
            this.format = format;
        }
    }
}
