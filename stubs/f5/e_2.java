// Stands in for a merged runnable class of Google's play-services tasks library: case 5 hands a
// completed task to a complete listener, case 6 a task's result to a success listener.
package f5;

import tasks.CompleteListenerWrapper;
import tasks.SuccessListenerWrapper;
import tasks.Task;

public final class e_2 implements Runnable {
  private final Object a;
  private final Object b;
  private final int c;

  public e_2(Object a, Object b, int c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }

  @Override
  public void run() {
    if (c == 5) {
      CompleteListenerWrapper<?> wrapper = (CompleteListenerWrapper<?>) a;
      synchronized (wrapper.lock) {
        if (wrapper.listener != null) {
          wrapper.listener.onComplete((Task) b);
        }
      }
    } else {
      SuccessListenerWrapper wrapper = (SuccessListenerWrapper) a;
      synchronized (wrapper.lock) {
        if (wrapper.listener != null) {
          wrapper.listener.onSuccess(((Task) b).getResult());
        }
      }
    }
  }
}
