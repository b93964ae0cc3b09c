package app.update;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The talks whose download runs in this process. */
public final class UpdateTracker {
    public static final Set<String> updatedTalkIds = ConcurrentHashMap.newKeySet();

    private UpdateTracker() {
    }

    public static void removeUpdated(String talkId) {
        updatedTalkIds.remove(talkId);
    }
}
