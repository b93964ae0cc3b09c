// Stands in for media3's controller events; only the type used here (5): the available commands
// changed, sent to a player listener.
package b4;

import f2.c0_2;
import androidx.media3.common.util.ListenerSet;

public final class l0_2 implements ListenerSet.Event<c0_2.d_2> {
    private final m0_2 controller;
    private final int type;

    public l0_2(m0_2 controller, int type) {
        this.controller = controller;
        this.type = type;
    }

    @Override
    public void invoke(c0_2.d_2 listener) {
        listener.onAvailableCommandsChanged(controller.q);
    }
}
