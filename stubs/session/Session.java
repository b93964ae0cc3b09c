// Stands in for media3's session service: the controllers connected to it.
package session;

import java.util.ArrayList;
import java.util.List;

import androidx.media3.common.util.Util;

public class Session {
    public static final int VERSION = Util.SDK_INT;

    public final List<RemoteController> controllers = new ArrayList<>();
}
