// Stands in for media3's MediaSessionService: the controllers connected to it.
package session;

import java.util.ArrayList;
import java.util.List;

public class MediaSessionService {
    public final List<RemoteController> controllers = new ArrayList<>();
}
