// Stands in for androidx.arch.core's ArchTaskExecutor and its shared I/O executor, which it hands on.
package k;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class a_2 {
    public static final Executor c = ArchTaskExecutor.getIOThreadExecutor();

    private a_2() {
    }
}
