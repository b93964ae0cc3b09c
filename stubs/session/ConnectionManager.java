// Stands in for media3's connection helper: the listener told of a connected stub.
package session;

import common.Util;

public final class ConnectionManager {
    public static final int VERSION = Util.VERSION;

    private ConnectionManager() {
    }

    public interface Listener {
        void onConnected(SessionStub stub);
    }
}
