package orders

import android.app.Activity
import app.di.ActivityLauncher
import com.app.tgtg.model.remote.OrderId
import com.app.tgtg.model.remote.order.OrderType

/** Opens an order screen for callers in Java, which name the order by its bare id. */
object OrderNavigation {

    /**
     * Opens the order [orderId] (or the invitation [invitationId]) on the screen of [orderType];
     * [mask] gives the defaults (bit 2: no invitation id, bit 4: no source).
     */
    @JvmStatic
    fun openOrder(activity: Activity, orderId: String?, invitationId: String?, orderType: OrderType?, source: String?, mask: Int) {
        ActivityLauncher.startOrderDetails(
            activity,
            orderId?.let { OrderId(it) },
            if (mask and 4 != 0) null else invitationId,
            orderType,
            if (mask and 16 != 0) null else source,
        )
    }
}
