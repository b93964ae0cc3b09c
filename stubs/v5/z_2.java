// Stands in for a merged runnable class of Google's play services: case 3 hands a failed task's
// exception to a failure listener; case 2 hands a sign-in response to the callbacks binder that
// posted it.
package v5;

import tasks.FailureListenerWrapper;
import tasks.Task;

public final class z_2 implements Runnable {
  private final Object a;
  private final Object b;
  private final int c;

  public z_2(Object a, Object b, int c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }

  @Override
  public void run() {
    if (c == 2) {
      ((z5.g0_2) a).c.accept((r6.l_2) b);
      return;
    }
    FailureListenerWrapper<?> wrapper = (FailureListenerWrapper<?>) a;
    synchronized (wrapper.lock) {
      if (wrapper.listener != null) {
        wrapper.listener.onFailure(((Task<?>) b).getException());
      }
    }
  }
}
