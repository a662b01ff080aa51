package app.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.common.AlertType
import app.di.ActivityLauncher
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.OrderId
import com.app.tgtg.model.remote.order.OrderType

/**
 * The main screen's tab host: keeps one fragment per tab in the activity's container, shows the
 * selected one and hides the others, so each tab keeps its state while another is shown. It also
 * opens what the tabs ask the main screen for (an order, a tracked event).
 */
class FragmentNavigator(private val activity: MainActivity, private val containerId: Int) {

    /** The controller for the screens that navigate inside the main screen. */
    val navController: NavController = NavController(activity)

    val controller: NavController
        get() = navController

    /** The tab shown now; null before the first tab is selected. */
    var currentTab: AlertType? = null
        private set

    /** The fragment of the tab shown now. */
    fun currentFragment(): Fragment? =
        currentTab?.let { activity.supportFragmentManager.findFragmentByTag(tagOf(it)) }

    /**
     * Shows the tab of [tab], creating its fragment with [arguments] the first time. A fragment
     * that already exists gets the new arguments when [replace] is true (a link or a city guide
     * asked for a page of the tab).
     */
    fun showTab(tab: AlertType, arguments: Bundle?, replace: Boolean) {
        val manager = activity.supportFragmentManager
        val tag = tagOf(tab)
        var fragment = manager.findFragmentByTag(tag)
        val transaction = manager.beginTransaction()
        if (fragment != null && replace) {
            transaction.remove(fragment)
            fragment = null
        }
        for (other in MainActivity.TABS) {
            val otherFragment = manager.findFragmentByTag(tagOf(other))
            if (otherFragment != null && otherFragment !== fragment && tagOf(other) != tag) {
                transaction.hide(otherFragment)
            }
        }
        if (fragment == null) {
            val created = activity.createTabFragment(tab)
            created.arguments = arguments
            transaction.add(containerId, created, tag)
        } else {
            transaction.show(fragment)
        }
        // Business mode's My store page is shown beside the tabs, so it is hidden too.
        manager.findFragmentByTag(MainActivity.MY_STORE_TAG)?.let { transaction.hide(it) }
        transaction.commitNowAllowingStateLoss()
        currentTab = tab
    }

    /** Opens an order, by invitation when [invitationId] is given, on the screen of its type. */
    fun openOrder(orderId: OrderId? = null, invitationId: String? = null, orderType: OrderType? = null) {
        ActivityLauncher.startOrderDetails(activity, orderId, invitationId, orderType)
    }

    fun navigateToOrder(orderId: String, orderType: OrderType) {
        openOrder(OrderId(orderId), null, orderType)
    }

    fun sendEvent(event: AnalyticsEvent, params: Map<AnalyticsAttribute, Any?>?) {
        activity.viewModel.eventTrackingManager.trackEvent(event, params)
    }

    companion object {

        /** The Browse tab shows both the map and the list pages. */
        @JvmStatic
        fun tagOf(tab: AlertType): String = when (tab) {
            AlertType.MAP, AlertType.LIST -> AlertType.BROWSE.name
            else -> tab.name
        }

        /**
         * [openOrder] with its defaults given by [mask] (bit 0: no order id, bit 1: no
         * invitation id).
         */
        @JvmStatic
        fun openOrder(navigator: FragmentNavigator, orderId: OrderId?, invitationId: String?, orderType: OrderType?, mask: Int) {
            navigator.openOrder(
                if (mask and 1 != 0) null else orderId,
                if (mask and 2 != 0) null else invitationId,
                orderType,
            )
        }
    }
}
