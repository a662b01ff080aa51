// Stand-in for the Firebase Dynamic Links implementation: its API client runs a resolve
// call and hands back the task that the call completes.
package pb

import P9.TaskImpl
import com.google.firebase.analytics.connector.AnalyticsConnector

class DynamicLinksImpl(
    /** Analytics connector passed to each resolve call; null when analytics is not connected. */
    val linkContext: AnalyticsConnector?,
) {
    val api = Api()

    class Api {
        /** Starts [call] for the given method id and returns its task. */
        fun execute(methodId: Int, call: LinkResolveCall): TaskImpl {
            val task = TaskImpl()
            call.run(task)
            return task
        }
    }
}
