// Stands in for media3's MediaController as its implementation sees it: accepted (K0) or released (a).
package b4;

public class MediaController {
    public boolean accepted;
    public boolean released;

    public void a() {
        released = true;
    }

    public void K0() {
        accepted = true;
    }
}
