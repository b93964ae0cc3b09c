// Stands in for a merged runnable class of Google's play services: type 3 hands a failed task's
// exception to a failure listener; type 2 hands a sign-in response to the callbacks binder that
// posted it.
package tasks;

import com.google.android.gms.signin.internal.SignInCallbacksBinder;
import com.google.android.gms.signin.internal.SignInResponse;

public final class FailureOrSignInRunnable implements Runnable {
  private final Object first;
  private final Object second;
  private final int type;

  public FailureOrSignInRunnable(Object first, Object second, int type) {
    this.first = first;
    this.second = second;
    this.type = type;
  }

  @Override
  public void run() {
    if (type == 2) {
      ((SignInCallbacksBinder) first).onResponse.accept((SignInResponse) second);
      return;
    }
    FailureListenerWrapper<?> wrapper = (FailureListenerWrapper<?>) first;
    synchronized (wrapper.lock) {
      if (wrapper.listener != null) {
        wrapper.listener.onFailure(((Task<?>) second).getException());
      }
    }
  }
}
