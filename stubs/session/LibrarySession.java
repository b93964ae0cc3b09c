// Stands in for media3's MediaLibrarySession (only its class is touched).
package session;

import androidx.media3.common.util.Util;

public final class LibrarySession {
    public static final int VERSION = Util.SDK_INT;

    private LibrarySession() {
    }
}
