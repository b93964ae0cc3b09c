// Stands in for a merged runnable class of Google's play-services tasks library: type 5 hands a
// completed task to a complete listener, type 6 a task's result to a success listener.
package tasks;

public final class TaskListenerRunnable implements Runnable {
  private final Object listenerWrapper;
  private final Object task;
  private final int type;

  public TaskListenerRunnable(Object listenerWrapper, Object task, int type) {
    this.listenerWrapper = listenerWrapper;
    this.task = task;
    this.type = type;
  }

  @Override
  public void run() {
    if (type == 5) {
      CompleteListenerWrapper<?> wrapper = (CompleteListenerWrapper<?>) listenerWrapper;
      synchronized (wrapper.lock) {
        if (wrapper.listener != null) {
          wrapper.listener.onComplete((Task) task);
        }
      }
    } else {
      SuccessListenerWrapper wrapper = (SuccessListenerWrapper) listenerWrapper;
      synchronized (wrapper.lock) {
        if (wrapper.listener != null) {
          wrapper.listener.onSuccess(((Task) task).getResult());
        }
      }
    }
  }
}
