package com.app.tgtg.activities.main

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.T_2
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.banner.ActiveOrderBanner
import app.banner.BannerController
import app.binding.MainActivityBinding
import app.browse.BrowseListFragment
import app.common.AlertType
import app.common.NavigationDestination
import app.compose.screens.BaseInjectableActivity
import app.discover3.DiscoverFragment
import app.insets.WindowInsets
import app.main.FragmentNavigator
import app.order.redeem.UserRepository
import app.profile.ProfileFragment
import com.app.tgtg.R
import com.app.tgtg.activities.tabprofile.manageaccount.ManageAccountActivity
import com.app.tgtg.listeners.FavoritesForSaleListener
import com.app.tgtg.listeners.ShowMessageListener
import com.app.tgtg.model.remote.item.CityGuide
import com.app.tgtg.model.remote.order.Order
import home.HomeViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger
import manufacturer.FragmentManufacturer
import mystore.FragmentMyStore
import settings.AppSettings2
import app.favorites.item.FavoritesFragment

/**
 * The main screen: the tabs Discover, Browse (map and list), Favourites and Profile under a bottom
 * navigation, with My store in place of Discover in business mode and Manufacturer as a page
 * reached from Discover. Above the tabs it shows the active-order banner, its tooltip and the
 * popups of the main view model. It is opened through AlertBuilder with the extras named below.
 */
open class MainActivity : BaseInjectableActivity(16), FavoritesForSaleListener, ShowMessageListener {

    lateinit var logger: Logger

    val viewModel: HomeViewModel by viewModels()

    var binding: MainActivityBinding? = null

    /** The signed-in user, for the checks of the back handling. */
    val userState: UserRepository
        get() = viewModel.userRepository

    lateinit var navigator: FragmentNavigator

    val bannerManager = BannerManager()

    val popupQueue = PopupQueue { popup -> presentPopup(popup) }

    /** True on the first start after the splash: Discover then shows its launch popups. */
    var initialLaunch: Boolean = false

    private val insets = MutableStateFlow(WindowInsets())

    private var selectingItem = false

    /** The system bar insets, for the tabs to pad their content. */
    val windowInsets: StateFlow<WindowInsets>
        get() = insets

    val insetsFlow: StateFlow<WindowInsets>
        get() = insets

    val storeInfoFlow: StateFlow<WindowInsets>
        get() = insets

    /** The tabs of the bottom navigation, in order. */
    open val tabs: List<AlertType>
        get() = TABS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = MainActivityBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        navigator = FragmentNavigator(this, R.id.mainscreen_fragment_container)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            insets.value = WindowInsets(bars.top, bars.bottom)
            windowInsets
        }

        val menu = binding.bottomNavigation.menu
        menu.findItem(R.id.mainscreen_nav_browse).isVisible = AlertType.BROWSE in tabs
        menu.findItem(R.id.mainscreen_nav_favorites).isVisible = AlertType.FAVORITES in tabs
        menu.findItem(R.id.mainscreen_nav_my_store).isVisible = isBusinessMode()
        menu.findItem(R.id.mainscreen_nav_discover).isVisible = !isBusinessMode()
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            if (selectingItem) return@setOnItemSelectedListener true
            val tab = tabOfItem(item.itemId)
            if (tab != null) navigator.showTab(tab, null, false)
            tab != null || item.itemId == R.id.mainscreen_nav_my_store && showMyStore()
        }

        onBackPressedDispatcher.addCallback(this, T_2(this, 16))
        handleIntent(intent, savedInstanceState == null)
    }

    override fun onStart() {
        super.onStart()
        // The user's active orders, the ones still to collect, put the order banner over the tabs.
        lifecycleScope.launch { viewModel.apiClient.observePendingOrders().collect(::showActiveOrders) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Manage account answers OK once the store sign-up has switched the business mode.
        if (requestCode == ManageAccountActivity.REQUEST_STORE_LOGIN && resultCode == RESULT_OK) {
            onBusinessModeChanged(isBusinessMode())
            selectTab(AlertType.DISCOVER, null, null, false)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent, true)
    }

    /**
     * Opens the tab and page the intent names. The splash destination marks the first launch; a
     * finished purchase makes Discover reload.
     */
    private fun handleIntent(intent: Intent, fresh: Boolean) {
        if (!fresh) {
            navigator.showTab(navigator.currentTab ?: defaultTab(), null, false)
            return
        }
        val destination = intent.getSerializableExtra(EXTRA_DESTINATION) as NavigationDestination?
        when (destination) {
            NavigationDestination.SHOW_SPLASH -> initialLaunch = true
            NavigationDestination.PURCHASE_COMPLETE, NavigationDestination.MNU_PURCHASE_COMPLETE -> refreshDiscover = true
            else -> Unit
        }
        val tab = if (destination == NavigationDestination.FORCE_SHOW_DISCOVER) {
            AlertType.DISCOVER
        } else {
            intent.getSerializableExtra(EXTRA_TAB) as AlertType? ?: defaultTab()
        }
        // The tab gets the extras that pick a page inside it as its arguments.
        val arguments = Bundle(intent.extras ?: Bundle())
        for (key in arguments.keySet().toList()) {
            if (key !in TAB_EXTRAS) arguments.remove(key)
        }
        if (tab == AlertType.MAP || tab == AlertType.LIST) {
            arguments.putString(EXTRA_PAGE, if (tab == AlertType.MAP) "map" else "list")
        }
        val replace = arguments.size() > 0 || intent.getBooleanExtra(EXTRA_FORCE_OPEN, false)
        selectTab(tab, intent.getStringExtra(EXTRA_SOURCE), intent.getParcelableExtra(EXTRA_CITY_GUIDE), replace, arguments)
    }

    /** Shows [tab] and marks its item in the bottom navigation. */
    fun selectTab(tab: AlertType, source: String?, cityGuide: CityGuide?, replace: Boolean, arguments: Bundle = Bundle()) {
        if (tab !in tabs && tab != AlertType.MAP && tab != AlertType.LIST && tab != AlertType.MANUFACTURER) {
            return selectTab(AlertType.DISCOVER, source, cityGuide, replace, arguments)
        }
        // In business mode My store stands in Discover's place.
        if (tab == AlertType.DISCOVER && isBusinessMode()) {
            showMyStore()
            binding?.bottomNavigation?.selectedItemId = R.id.mainscreen_nav_my_store
            return
        }
        source?.let { arguments.putString(EXTRA_SOURCE, it) }
        cityGuide?.let { arguments.putParcelable(EXTRA_CITY_GUIDE, it) }
        navigator.showTab(tab, arguments.takeIf { it.size() > 0 }, replace || cityGuide != null)
        val itemId = itemOfTab(tab)
        val bottomNavigation = binding?.bottomNavigation ?: return
        if (itemId != 0 && bottomNavigation.selectedItemId != itemId) {
            // The listener is held off so that the page just shown stays.
            selectingItem = true
            bottomNavigation.selectedItemId = itemId
            selectingItem = false
        }
    }

    /** The fragment that shows [tab]. */
    open fun createTabFragment(tab: AlertType): Fragment = when (tab) {
        AlertType.DISCOVER -> DiscoverFragment()
        AlertType.BROWSE, AlertType.MAP, AlertType.LIST -> BrowseListFragment()
        AlertType.FAVORITES -> FavoritesFragment()
        AlertType.MANUFACTURER -> FragmentManufacturer()
        AlertType.PROFILE -> ProfileFragment()
    }

    private fun showMyStore(): Boolean {
        val manager = supportFragmentManager
        val current = navigator.currentFragment()
        val myStore = manager.findFragmentByTag(MY_STORE_TAG) ?: FragmentMyStore()
        val transaction = manager.beginTransaction()
        if (current != null) transaction.hide(current)
        if (myStore.isAdded) transaction.show(myStore) else transaction.add(R.id.mainscreen_fragment_container, myStore, MY_STORE_TAG)
        transaction.commitNowAllowingStateLoss()
        return true
    }

    private fun defaultTab(): AlertType = AlertType.DISCOVER

    private fun isBusinessMode(): Boolean = AppSettings2.settings.getBoolean("isBusinessMode", false)

    private fun tabOfItem(itemId: Int): AlertType? = when (itemId) {
        R.id.mainscreen_nav_discover -> AlertType.DISCOVER
        R.id.mainscreen_nav_browse -> AlertType.BROWSE
        R.id.mainscreen_nav_favorites -> AlertType.FAVORITES
        R.id.mainscreen_nav_profile -> AlertType.PROFILE
        else -> null
    }

    private fun itemOfTab(tab: AlertType): Int = when (tab) {
        AlertType.DISCOVER, AlertType.MANUFACTURER -> R.id.mainscreen_nav_discover
        AlertType.BROWSE, AlertType.MAP, AlertType.LIST -> R.id.mainscreen_nav_browse
        AlertType.FAVORITES -> R.id.mainscreen_nav_favorites
        AlertType.PROFILE -> R.id.mainscreen_nav_profile
    }

    /** Business mode shows My store in place of Discover. */
    fun onBusinessModeChanged(isBusiness: Boolean) {
        val bottomNavigation = binding?.bottomNavigation ?: return
        bottomNavigation.menu.findItem(R.id.mainscreen_nav_my_store).isVisible = isBusiness
        bottomNavigation.menu.findItem(R.id.mainscreen_nav_discover).isVisible = !isBusiness
    }

    /** Marks the Favourites tab and shows the banner while a favourite has bags for sale. */
    override fun setFavoritesForSale(hasFavoritesForSale: Boolean) {
        val binding = binding ?: return
        if (hasFavoritesForSale) {
            binding.bottomNavigation.getOrCreateBadge(R.id.mainscreen_nav_favorites)
        } else {
            binding.bottomNavigation.removeBadge(R.id.mainscreen_nav_favorites)
        }
        binding.favoriteBanner.root.visibility = if (hasFavoritesForSale) View.VISIBLE else View.GONE
    }

    fun showBanner(banner: BannerController) {
        val binding = binding ?: return
        bannerManager.show(banner, binding)
    }

    /** Shows the banner of the orders ready for pickup; a tap opens the first (by its invitation when it has one). None: no banner. */
    fun showActiveOrders(orders: List<Order>) {
        val binding = binding ?: return
        resetOrderBanner()
        if (orders.isEmpty()) return
        val banner = ActiveOrderBanner(orders, null)
        showBanner(banner)
        banner.showBanner(binding, false, 0, { navigator.openOrder(orders[0].orderId, orders[0].invitationId, orders[0].orderType) }, null)
        binding.alertBanner.visibility = View.VISIBLE
    }

    /** Takes the active-order banner and its tooltip off the screen. */
    fun resetOrderBanner() {
        val binding = binding ?: return
        bannerManager.current?.reset(binding)
    }

    /** Closes the order popup on screen; the next queued popup may show. */
    fun dismissOrderPopup() {
        val popup = popupQueue.showing
        when (popup) {
            is DialogFragment -> popup.dismissAllowingStateLoss()
            is Dialog -> popup.dismiss()
        }
        // A plain dialog reports its dismissal through its listener, later; a popup fragment that
        // reports it itself (StoreCancellationPopup.onDismiss) has already moved the queue on.
        if (popup !is Dialog && popupQueue.showing === popup) popupQueue.onDismissed()
    }

    private fun presentPopup(popup: Any) {
        when (popup) {
            is DialogFragment -> popup.show(supportFragmentManager, popup.javaClass.simpleName)
            is Dialog -> {
                popup.setOnDismissListener { popupQueue.onDismissed() }
                popup.show()
            }
            else -> popupQueue.onDismissed()
        }
    }

    /** The height of the bottom navigation, with the system navigation bar when [withInset]. */
    fun bottomBarHeight(withInset: Boolean): Int {
        val height = binding?.bottomNavigation?.height ?: 0
        return if (withInset) height + insets.value.bottom else height
    }

    fun getBottomBarHeight(withInset: Boolean): Int = bottomBarHeight(withInset)

    fun getBottomNavHeight(withInset: Boolean): Int = bottomBarHeight(withInset)

    fun getBottomInset(withInset: Boolean): Int = bottomBarHeight(withInset)

    companion object {
        const val EXTRA_TAB = "TAB"
        const val EXTRA_DESTINATION = "NAVIGATION_DESTINATION"
        const val EXTRA_ACTION = "ACTION"
        const val EXTRA_SEARCH_TEXT = "SEARCH_TEXT"
        const val EXTRA_ORDER_DETAILS = "ORDER_DETAILS"
        const val EXTRA_SOURCE = "SOURCE"
        const val EXTRA_PAGE = "PAGE"
        const val EXTRA_TAB_NAME = "TAB_NAME"
        const val EXTRA_CATEGORY = "CATEGORY"
        const val EXTRA_MANUFACTURER = "MANUFACTURER"
        const val EXTRA_CITY_GUIDE = "CITY_GUIDE"
        const val EXTRA_UPDATE_FAVORITES = "UPDATE_FAVORITES"
        const val EXTRA_SHOW_DIALOG = "SHOW_DIALOG"
        const val EXTRA_FORCE_OPEN = "FORCE_OPEN"
        const val EXTRA_DISABLE_SHOPPER_INTERACTION = "DISABLE_SHOPPER_INTERACTION"

        const val MY_STORE_TAG = "MY_STORE"

        /** The extras a tab fragment gets as its arguments. */
        private val TAB_EXTRAS = listOf(
            EXTRA_ACTION, EXTRA_SEARCH_TEXT, EXTRA_ORDER_DETAILS, EXTRA_PAGE, EXTRA_TAB_NAME,
            EXTRA_CATEGORY, EXTRA_MANUFACTURER, EXTRA_UPDATE_FAVORITES,
        )

        @JvmField
        val TABS = listOf(AlertType.DISCOVER, AlertType.BROWSE, AlertType.FAVORITES, AlertType.PROFILE, AlertType.MANUFACTURER)

        /** Set when Discover must reload its buckets on its next resume. */
        @JvmStatic
        var refreshDiscover: Boolean = false

        /**
         * Shows [tab] on [activity], with its defaults given by [mask] (bit 1: no source, bit 2: no
         * city guide, bit 3: [replace] false).
         */
        @JvmStatic
        fun navigateToTab(activity: MainActivity, tab: AlertType, source: String?, cityGuide: CityGuide?, replace: Boolean, mask: Int) {
            activity.selectTab(
                tab,
                if (mask and 2 != 0) null else source,
                if (mask and 4 != 0) null else cityGuide,
                if (mask and 8 != 0) false else replace,
            )
        }

        @JvmStatic
        fun openTab(activity: MainActivity, tab: AlertType, source: String?, cityGuide: CityGuide?, replace: Boolean, mask: Int) =
            navigateToTab(activity, tab, source, cityGuide, replace, mask)
    }
}
