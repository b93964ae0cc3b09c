// Stands in for media3's MediaLibrarySession (only its class is touched).
package session;

import common.Util;

public final class LibrarySession {
    public static final int VERSION = Util.VERSION;

    private LibrarySession() {
    }
}
