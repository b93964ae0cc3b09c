// Stands in for media3's SessionToken: names the session a controller connects to.
package session;

public final class SessionToken {
}
