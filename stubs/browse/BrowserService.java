// Stands in for AndroidX media's MediaBrowserServiceCompat: the result handed back to a browser.
package browse;

import android.os.Bundle;

public final class BrowserService {
    private BrowserService() {
    }

    public interface Result<T> {
        void sendResult(T result);

        void sendError(Bundle extras);
    }
}
