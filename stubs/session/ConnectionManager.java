// Stands in for media3's connection helper: the listener told of a connected stub.
package session;

public final class ConnectionManager {
    private ConnectionManager() {
    }

    public interface Listener {
        void onConnected(SessionStub stub);
    }
}
