// Stands in for media3's MediaLibrarySessionImpl.
package androidx.media3.session;

public class MediaLibrarySessionImpl extends MediaSessionImpl {
    /**
     * Takes only a session, player wrapper and callback, unlike media3's constructor, which takes
     * many more.
     */
    public MediaLibrarySessionImpl(MediaSession instance, PlayerWrapper playerWrapper, MediaSession.Callback callback) {
        super(instance, playerWrapper, callback);
    }
}
