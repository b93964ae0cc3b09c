// Stands in for media3's SessionToken: its implementation and package name.
package androidx.media3.session;

public final class SessionToken {
    public final SessionTokenImplBase impl;

    public SessionToken(SessionTokenImplBase impl) {
        this.impl = impl;
    }

    public String getPackageName() {
        return impl.packageName;
    }
}
