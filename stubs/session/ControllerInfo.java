// Stands in for media3's MediaSession as its controllers see it: the session behind it, and a command.
package session;

public final class ControllerInfo {
    public static final class Command {
    }

    public final SessionImpl remote;

    public ControllerInfo(SessionImpl remote) {
        this.remote = remote;
    }
}
