// Stands in for media3's MediaSessionStub: whether it was released.
package session;

public final class SessionStub {
    public boolean released;
}
