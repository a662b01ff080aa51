package entries

import W.compose
import androidx.compose.runtime.Composer
import com.app.tgtg.activities.helpdesk.ui.topic.TopicScreen as HelpTopicScreen
import helpcenter.HelpCenterViewModel
import android.app.Activity
import com.app.tgtg.model.remote.OrderId
import com.app.tgtg.model.remote.order.OrderType
import orders.OrderNavigation

/** Screen entry points composed with an explicit composer. */
object ScreenEntries {
    /** The help centre's topic list (it reads the shared help-centre view model itself). */
    @JvmStatic
    fun TopicScreen(viewModel: HelpCenterViewModel, composer: Composer, changed: Int) {
        composer.compose { HelpTopicScreen() }
    }

    /** Opens the order [orderId] (or the invitation [invitationId]) on the screen of its type. */
    @JvmStatic
    fun openOrder(activity: Activity, orderId: OrderId?, invitationId: String?, orderType: OrderType?, mask: Int) {
        OrderNavigation.openOrder(activity, orderId?.value, invitationId, orderType, null, mask)
    }
}
