// Stand-in for the holder of the play-services-tasks executors: hands on to the library's
// TaskExecutors.MAIN_THREAD.
package P9

import com.google.android.gms.tasks.TaskExecutors
import java.util.concurrent.Executor

object ExecutorHolder {
    @JvmField
    val mainThread: Executor = TaskExecutors.MAIN_THREAD
}
