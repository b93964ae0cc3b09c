// Stands in for media3's MediaControllerStub and the task it runs on the controller.
package b4;

public final class i2_2 {
    private i2_2() {
    }

    public interface d_2 {
        void f(m0_2 controller);
    }
}
