// Stands in for media3's MediaSession as its controllers see it: the session behind it (impl), and a
// command.
package session;

public final class MediaSession {
    public static final class Command {
    }

    public final SessionImpl impl;

    public MediaSession(SessionImpl impl) {
        this.impl = impl;
    }
}
