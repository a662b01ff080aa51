package mainnav

import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.brief.BriefOrder

/**
 * Callbacks of the main screen's order popups over a list of [orders]; [kind] selects one.
 * 1: open the first order and close the popup.
 */
class OrderListCallback(
    private val activity: MainActivity,
    private val orders: List<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                val order = orders[0] as BriefOrder
                activity.dismissOrderPopup()
                activity.navigator.openOrder(orderId = order.orderId, orderType = order.orderType)
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
