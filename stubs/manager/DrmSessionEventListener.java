// Stands in for media3's DrmSessionEventListener and its event dispatcher: told of a DRM session manager
// error.
package manager;

public final class DrmSessionEventListener {
    private DrmSessionEventListener() {
    }

    public interface EventDispatcher {
        void drmSessionManagerError(Exception error);
    }
}
