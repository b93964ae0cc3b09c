// Stands in for media3's UnknownSubtitlesExtractor: a subtitle track of a format nothing decodes.
package q2;

import f2.o_2;
import x2.n;

public final class i_2 {
    private i_2() {
    }

    public static final class b_2 implements n {
        public final o_2 format;

        public b_2(o_2 format) {
            this.format = format;
        }
    }
}
