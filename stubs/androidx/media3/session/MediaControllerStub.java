// Stands in for media3's MediaControllerStub and the task it runs on the controller.
package androidx.media3.session;

public final class MediaControllerStub {
    private MediaControllerStub() {
    }

    public interface ControllerTask {
        void run(MediaControllerImplBase controller);
    }
}
