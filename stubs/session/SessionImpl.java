// Stands in for media3's MediaSessionImpl: its token, whether it was released, and where its commands go.
package session;

public class SessionImpl {
    public interface Dispatcher {
        void dispatch(Object handle, MediaSession.Command command);
    }

    public final SessionToken token;
    public final Dispatcher dispatcher;
    public final Object handle;
    public boolean released;

    public SessionImpl(SessionToken token, Dispatcher dispatcher, Object handle) {
        this.token = token;
        this.dispatcher = dispatcher;
        this.handle = handle;
    }

    public boolean isReleased() {
        return released;
    }
}
