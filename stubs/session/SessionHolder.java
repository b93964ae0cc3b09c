// Stands in for media3's session stub holding its session.
package session;

public final class SessionHolder {
    public final SessionImpl impl;

    public SessionHolder(SessionImpl impl) {
        this.impl = impl;
    }
}
