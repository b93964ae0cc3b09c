// Stands in for media3's DRM session event listener: told of a DRM session manager error.
package n2;

public final class i_2 {
    private i_2() {
    }

    public interface a_2 {
        void e(Exception error);
    }
}
