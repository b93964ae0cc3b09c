// Stands in for AndroidX core's ContentInfoCompat builders, handing on to ContentInfoCompat.Builder
// (core 1.5.0 has one builder for every platform level).
package i1;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public final class c_2 {
    private c_2() {
    }

    public interface b_2 {
        ContentInfoCompat a();

        void b(Bundle extras);

        void c(Uri linkUri);
    }

    public static class c_3 implements b_2 {
        private final ContentInfoCompat.Builder builder;

        public c_3(ClipData clip, int source) {
            builder = new ContentInfoCompat.Builder(clip, source);
        }

        @Override
        public ContentInfoCompat a() {
            return builder.build();
        }

        @Override
        public void b(Bundle extras) {
            builder.setExtras(extras);
        }

        @Override
        public void c(Uri linkUri) {
            builder.setLinkUri(linkUri);
        }
    }

    /** The builder for API 31 and above. */
    public static final class a_2 extends c_3 {
        public a_2(ClipData clip, int source) {
            super(clip, source);
        }
    }
}
