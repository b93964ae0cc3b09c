// Stands in for media3's session stub holding its session.
package session;

public final class ControllerHolder {
    public final SessionImpl impl;

    public ControllerHolder(SessionImpl impl) {
        this.impl = impl;
    }
}
