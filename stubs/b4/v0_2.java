// Stands in for media3's session task run for one controller's callback with a sequence number.
package b4;

public final class v0_2 {
    private v0_2() {
    }

    public interface a_2 {
        void l(h1_2.c_2 callback, int seq);
    }
}
