// Stands in for media3's MediaUtils.intersect: the commands both sets hold.
package b4;

import androidx.media3.common.Player.Commands;

public final class j2_2 {
    private j2_2() {
    }

    public static Commands y(Commands first, Commands second) {
        Commands.Builder both = new Commands.Builder();
        for (int i = 0; i < first.size(); i++) {
            if (second.contains(first.get(i))) {
                both.add(first.get(i));
            }
        }
        return both.build();
    }
}
