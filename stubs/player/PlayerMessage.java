// Stands in for ExoPlayer's PlayerMessage: a type and payload for a target, marked processed once delivered.
package player;

public final class PlayerMessage {
    public interface Target {
        void handleMessage(int type, Object payload) throws PlayerException;
    }

    public final Target target;
    public final int type;
    public final Object payload;
    public boolean processed;

    public PlayerMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }
}
