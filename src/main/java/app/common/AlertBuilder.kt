package app.common

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.local.SearchFilter
import com.app.tgtg.model.remote.item.CityGuide

/**
 * Builds the intent that takes the user back to the main screen, and opens it: on the tab of
 * [alertType] (Discover by default), then at [navigationDestination] (the splash popups, a
 * purchase confirmation, ...). The screen that opens it is finished, unless it is the main screen
 * itself. MainActivity reads the extras named in its companion.
 */
class AlertBuilder(
    val activity: Activity,
    destination: NavigationDestination? = null,
    action: String? = null,
    type: AlertType? = null,
    filter: SearchFilter? = null,
) {
    var navigationDestination: NavigationDestination? = destination

    /** The splash link's action, handed to the main screen's popups. */
    var splashAction: String? = action

    var alertType: AlertType? = type

    /** A search to run on the Browse tab. */
    var searchFilter: SearchFilter? = filter

    /** The completed order that the purchase confirmation shows. */
    var orderDetails: Parcelable? = null

    var source: String? = null

    var attributionSource: String?
        get() = source
        set(value) {
            source = value
        }
    var page: String? = null
    var tabName: String? = null
    var category: String? = null
    var manufacturer: String? = null
    var shouldUpdateFavorite: Boolean = false
    var cityGuide: CityGuide? = null

    /**
     * False clears the task under the main screen, so back cannot return to the screen that was
     * left.
     */
    var cancelable: Boolean = true

    var isCancelable: Boolean
        get() = cancelable
        @JvmName("setIsCancelable")
        set(value) {
            cancelable = value
        }

    var flag: Boolean
        get() = cancelable
        set(value) {
            cancelable = value
        }

    /** Whether the main screen shows the popup of [navigationDestination]. */
    var showDialog: Boolean = true

    /** Clears the whole task: the main screen becomes its only screen. */
    var clearStack: Boolean = false

    var showAnimation: Boolean = true

    /** The transition animations; 0 keeps the app's default pair. */
    var enterAnimation: Int = 0
    var exitAnimation: Int = 0

    var animate: Boolean
        get() = showAnimation
        set(value) {
            showAnimation = value
        }

    /** Selects the tab even when the main screen is already showing another one. */
    var forceOpen: Boolean = false

    /** The main screen does not resume a payment flow (no shopper interaction is pending). */
    var disableShopperInteraction: Boolean = false

    fun setType(type: AlertType) {
        alertType = type
    }

    fun setTarget(type: AlertType) {
        alertType = type
    }

    fun setTab(type: AlertType) {
        alertType = type
    }

    fun selectTab(type: AlertType) {
        alertType = type
    }

    fun registerAlertType(type: AlertType) {
        alertType = type
    }

    fun action(destination: NavigationDestination) {
        navigationDestination = destination
    }

    fun setDestination(destination: NavigationDestination) {
        navigationDestination = destination
    }

    fun registerNavigation(destination: NavigationDestination) {
        navigationDestination = destination
    }

    fun createIntent(): Intent {
        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra(MainActivity.EXTRA_TAB, alertType ?: AlertType.DISCOVER)
        navigationDestination?.let { intent.putExtra(MainActivity.EXTRA_DESTINATION, it) }
        splashAction?.let { intent.putExtra(MainActivity.EXTRA_ACTION, it) }
        searchFilter?.let { intent.putExtra(MainActivity.EXTRA_SEARCH_TEXT, it.searchText) }
        orderDetails?.let { intent.putExtra(MainActivity.EXTRA_ORDER_DETAILS, it) }
        source?.let { intent.putExtra(MainActivity.EXTRA_SOURCE, it) }
        page?.let { intent.putExtra(MainActivity.EXTRA_PAGE, it) }
        tabName?.let { intent.putExtra(MainActivity.EXTRA_TAB_NAME, it) }
        category?.let { intent.putExtra(MainActivity.EXTRA_CATEGORY, it) }
        manufacturer?.let { intent.putExtra(MainActivity.EXTRA_MANUFACTURER, it) }
        cityGuide?.let { intent.putExtra(MainActivity.EXTRA_CITY_GUIDE, it) }
        if (shouldUpdateFavorite) intent.putExtra(MainActivity.EXTRA_UPDATE_FAVORITES, true)
        intent.putExtra(MainActivity.EXTRA_SHOW_DIALOG, showDialog)
        intent.putExtra(MainActivity.EXTRA_FORCE_OPEN, forceOpen)
        intent.putExtra(MainActivity.EXTRA_DISABLE_SHOPPER_INTERACTION, disableShopperInteraction)
        if (cancelable && !clearStack) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        return intent
    }

    /** Opens the main screen and finishes the screen that opened it. */
    fun show() {
        val intent = createIntent()
        if (showAnimation && enterAnimation != 0) {
            activity.startActivity(intent, ActivityTransitions.options(activity, enterAnimation, exitAnimation))
        } else if (showAnimation) {
            activity.startActivity(intent, ActivityTransitions.options(activity))
        } else {
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
        if (activity !is MainActivity) {
            activity.finish()
        }
    }

    fun start() = show()

    fun navigate() = show()

    fun launch() = show()
}
