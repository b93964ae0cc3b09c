package app.util;

import android.content.Context;
import android.util.Log;

import app.talks.ui.ItemEvent;

/** The playlist detail's item events; nothing in the app posts one, so each is only logged. */
public final class TalkUtils {
    private TalkUtils() {
    }

    public static void handleItemEvent(ItemEvent event, Context context) {
        Log.i("TalkUtils", "item event at " + event.position);
    }
}
