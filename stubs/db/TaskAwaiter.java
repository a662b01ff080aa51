// Stand-in for the crash reporter's task wait (not served): waits for a task, at most a few
// seconds, and hands back its result.
package db;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.TimeUnit;

public final class TaskAwaiter {
    private TaskAwaiter() {
    }

    public static Object await(Task task) throws Exception {
        return Tasks.await(task, 4, TimeUnit.SECONDS);
    }
}
