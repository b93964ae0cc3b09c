// Stands in for media3's SessionTokenImplBase: a session's uid, type, library version, package,
// binder and extras.
package androidx.media3.session;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Holds no service or component name, unlike media3's class of this name.
 */
public final class SessionTokenImplBase {
    public final int uid;
    public final int type;
    public final int libraryVersion;
    public final String packageName;
    public final IInterface iSession;
    public final Bundle extras;

    public SessionTokenImplBase(int uid, int type, int libraryVersion, String packageName, IInterface iSession,
            Bundle extras) {
        this.uid = uid;
        this.type = type;
        this.libraryVersion = libraryVersion;
        this.packageName = packageName;
        this.iSession = iSession;
        this.extras = extras;
    }

    public int getUid() {
        return uid;
    }
}
