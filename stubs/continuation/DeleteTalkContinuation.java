// Stands in for ExoPlayer's renderer event listener (its error callback) and its event dispatcher.
package continuation;

public interface DeleteTalkContinuation {
    void onError(Exception error);

    final class Dispatcher {
        public final DeleteTalkContinuation target;

        public Dispatcher(DeleteTalkContinuation target) {
            this.target = target;
        }
    }
}
