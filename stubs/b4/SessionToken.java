// Stands in for media3's SessionToken: its implementation (i_4) and package name (z).
package b4;

public final class SessionToken {
    public final u2_2 i_4;

    public SessionToken(u2_2 i_4) {
        this.i_4 = i_4;
    }

    public String z() {
        return i_4.packageName;
    }
}
