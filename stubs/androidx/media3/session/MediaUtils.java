// Stands in for media3's MediaUtils.intersect: the commands both sets hold.
package androidx.media3.session;

import androidx.media3.common.Player.Commands;

public final class MediaUtils {
    private MediaUtils() {
    }

    public static Commands intersect(Commands first, Commands second) {
        Commands.Builder both = new Commands.Builder();
        for (int i = 0; i < first.size(); i++) {
            if (second.contains(first.get(i))) {
                both.add(first.get(i));
            }
        }
        return both.build();
    }
}
