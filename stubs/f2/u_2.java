// Stands in for media3's MediaMetadata: the empty one.
package f2;

public final class u_2 {
    public static final u_2 O = new u_2();
}
