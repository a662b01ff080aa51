package app.ui

import android.app.Activity
import android.widget.Toast
import com.app.tgtg.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * The failure events of a screen's view model, handled for [activity] by [kind]. Kind 6, the order
 * screen: a failed load (of the order or of an invitation's link) is said in a toast, [callback]
 * runs and the screen closes.
 */
class ActivityEventCollector(
    private val kind: Int,
    private val activity: Activity,
    private val callback: () -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (kind == 6 && value) {
            Toast.makeText(activity, R.string.orders_order_not_found, Toast.LENGTH_LONG).show()
            callback()
            activity.finishAfterTransition()
        }
    }
}
