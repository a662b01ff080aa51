// Stand-in name for play-services-tasks' TaskExecutors as the app's code calls it: a is the
// main-thread executor that task listeners run on.
package P9

import java.util.concurrent.Executor

object i_2 {
    @JvmField
    val a: Executor = ExecutorHolder.mainThread
}
