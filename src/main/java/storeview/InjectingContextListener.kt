package storeview

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import base.ActivityHolder

/**
 * Runs the injection of [activity] when its context becomes available. [code] names the activity
 * the listener was made for; the activity's own inject() picks what is injected.
 */
class InjectingContextListener(
    private val activity: ActivityHolder,
    @JvmField val code: Int,
) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.inject()
    }
}
