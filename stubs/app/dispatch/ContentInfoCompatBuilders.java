// Stands in for AndroidX core's ContentInfoCompat builders (BuilderCompat and its implementations, private in later
// core versions), handing on to ContentInfoCompat.Builder (core 1.5.0 has one builder for every platform level).
package app.dispatch;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public final class ContentInfoCompatBuilders {
    private ContentInfoCompatBuilders() {
    }

    public interface BuilderCompat {
        ContentInfoCompat build();

        void setExtras(Bundle extras);

        void setLinkUri(Uri linkUri);
    }

    public static class BuilderCompatImpl implements BuilderCompat {
        private final ContentInfoCompat.Builder builder;

        public BuilderCompatImpl(ClipData clip, int source) {
            builder = new ContentInfoCompat.Builder(clip, source);
        }

        @Override
        public ContentInfoCompat build() {
            return builder.build();
        }

        @Override
        public void setExtras(Bundle extras) {
            builder.setExtras(extras);
        }

        @Override
        public void setLinkUri(Uri linkUri) {
            builder.setLinkUri(linkUri);
        }
    }

    /** The builder for API 31 and above. */
    public static final class BuilderCompat31Impl extends BuilderCompatImpl {
        public BuilderCompat31Impl(ClipData clip, int source) {
            super(clip, source);
        }
    }
}
