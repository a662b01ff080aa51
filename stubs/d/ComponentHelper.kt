// Stand-in name for activity-compose's ComponentActivity.setContent as the app's code calls
// it, with the content as a composable lambda object: it hands on to the real setContent.
package d

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

object ComponentHelper {
    @JvmStatic
    fun setContent(activity: ComponentActivity, content: ComposableLambda) {
        activity.setContent { content.invoke(currentComposer, 0) }
    }
}
