// Stand-in for a crash reporter worker (not served): runs its jobs one at a time, in order, on
// the executor it is given.
package db;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class CrashWorker implements Executor {
    private final Executor executor;

    public CrashWorker(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }

    public Task submit(Callable callable) {
        return Tasks.call(executor, callable);
    }
}
