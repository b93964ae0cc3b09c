// Stands in for media3's connection helper: the listener told of a connected stub.
package session;

import androidx.media3.common.util.Util;

public final class ConnectionManager {
    public static final int VERSION = Util.SDK_INT;

    private ConnectionManager() {
    }

    public interface Listener {
        void onConnected(SessionStub stub);
    }
}
