// Stands in for media3's MediaSessionService: the controllers connected to it.
package session;

import java.util.ArrayList;
import java.util.List;

import androidx.media3.common.util.Util;

public class MediaSessionService {
    public static final int VERSION = Util.SDK_INT;

    public final List<RemoteController> controllers = new ArrayList<>();
}
