// Stands in for media3's legacy controller: the platform session's controller and the callback it registers.
package session;

import android.content.Context;
import android.support.v4.media.session.MediaControllerCompat;

public class ControllerConnector {
    public final Context context;
    public final RemoteController owner;
    public final MediaControllerCompat.Callback callback;
    public MediaControllerCompat controller;

    public ControllerConnector(Context context, RemoteController owner, MediaControllerCompat.Callback callback) {
        this.context = context;
        this.owner = owner;
        this.callback = callback;
    }
}
