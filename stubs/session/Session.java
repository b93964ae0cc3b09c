// Stands in for media3's session service: the controllers connected to it.
package session;

import java.util.ArrayList;
import java.util.List;

import common.Util;

public class Session {
    public static final int VERSION = Util.VERSION;

    public final List<RemoteController> controllers = new ArrayList<>();
}
