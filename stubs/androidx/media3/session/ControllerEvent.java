// Stands in for media3's controller events (MediaControllerImplBase's listener events, one class for
// several); only the type used here (5): the available commands changed, sent to a player listener.
package androidx.media3.session;

import androidx.media3.common.util.ListenerSet;

import player.Player;

public final class ControllerEvent implements ListenerSet.Event<Player.Listener> {
    private final MediaControllerImplBase controller;
    private final int type;

    public ControllerEvent(MediaControllerImplBase controller, int type) {
        this.controller = controller;
        this.type = type;
    }

    @Override
    public void invoke(Player.Listener listener) {
        listener.onAvailableCommandsChanged(controller.intersectedPlayerCommands);
    }
}
