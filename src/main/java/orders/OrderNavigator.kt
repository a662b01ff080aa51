/*
 * Builds an intent for the order list screen with the title, subtitle and order type under the
 * constants below, and launches it through the caller's launcher, so the list's result goes to the
 * callback the caller registered with it.
 */
package orders

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.app.tgtg.activities.tabprofile.impact.orderList.OrderListActivity
import com.app.tgtg.model.remote.order.OrderType

/** Opens the order list for one kind of order, its result coming back through [launcher]. */
object OrderNavigator {
    const val EXTRA_TITLE = "title"
    const val EXTRA_SUBTITLE = "subtitle"
    /**
     * The order type goes in as its enum name, a String, not as the enum value.
     */
    const val EXTRA_ORDER_TYPE = "orderType"

    @JvmStatic
    fun openOrders(
        activity: Activity,
        title: String?,
        subtitle: String?,
        orderType: OrderType,
        launcher: ActivityResultLauncher<Intent>,
    ) {
        val intent = Intent(activity, OrderListActivity::class.java)
            .putExtra(EXTRA_TITLE, title)
            .putExtra(EXTRA_SUBTITLE, subtitle)
            .putExtra(EXTRA_ORDER_TYPE, orderType.name)
        launcher.launch(intent)
    }
}
