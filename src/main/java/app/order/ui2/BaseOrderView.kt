/*
 * Abstract card view holding the last bound Order and lateinit tracking and notification managers,
 * which must be assigned before use; subclasses implement bind.
 */
package app.order.ui2

import android.content.Context
import app.analytics.EventTrackingManager
import app.notification.LocalNotificationManager
import com.app.tgtg.model.remote.order.Order

abstract class BaseOrderView(context: Context) : BaseCardView(context, null, 0, 0) {

    var order: Order? = null
    lateinit var eventTrackingManager: EventTrackingManager
    lateinit var localNotificationManager: LocalNotificationManager

    abstract fun bind(order: Order)
}
