// Stands in for ExoPlayer's ExoPlayerImplInternal: delivering a message to its target.
package player;

public class PlayerInternal {
    public void deliverMessage(PlayerMessage message) throws PlayerException {
        try {
            message.target.handleMessage(message.type, message.payload);
        } finally {
            message.processed = true;
        }
    }
}
