// Stand-in for the Firebase Dynamic Links call that resolves an intent's data string on the
// link server. No link server can be reached here, so the call completes with no pending link
// (null), as the server answers for a URL that is not a dynamic link. Link data carried by the
// intent itself is read by the caller without this call.
package pb

import P9.TaskImpl
import com.google.firebase.analytics.connector.AnalyticsConnector

class LinkResolveCall(
    private val analytics: AnalyticsConnector?,
    private val dynamicLink: String?,
) {
    fun run(task: TaskImpl) {
        task.setResult(null)
    }
}
