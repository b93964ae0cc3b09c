package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainExecutors {
  /**
   * An executor which executes its tasks on the main thread.
   */
  public static final Executor MAIN_EXECUTOR = new MainThreadExecutor();

  /**
   * Commands are posted to the main looper and run later, never inline, even when called from the
   * main thread.
   */
  public static final class MainThreadExecutor implements Executor {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable command) {
      handler.post(command);
    }
  }
}
