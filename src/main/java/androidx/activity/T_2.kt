/*
 * One callback type serves many screens. The integer d, fixed at construction, picks which branch
 * of each overridden method runs, and e holds the object that branch casts and acts on. b()
 * carries the per-screen behaviour: finishing or closing activities, paging back, popping
 * navigation, or calling a stored function. a(), c() and d() do their own work only for kind 1,
 * where e is a FragmentManager; for other kinds a() returns and c() and d() defer to the
 * superclass. Callers must pair each d with an e of the type its branch casts to, or the cast
 * throws ClassCastException.
 */
package androidx.activity

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.PopupWindow
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.G0_2
import androidx.fragment.app.N0_2
import androidx.fragment.app.P0_2
import androidx.fragment.app.d0_2
import androidx.fragment.app.e0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import collections.CollectionUtils
import collections.IterableUtils
import com.app.tgtg.activities.ServerMessageActivity
import com.app.tgtg.activities.badges.BadgesActivity
import com.app.tgtg.activities.charity.legacy.CharityDocumentsActivity
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListActivity
import com.app.tgtg.activities.flashsales.list.FlashSalesListActivity
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.login.email.EmailAccessActivity
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.app.tgtg.activities.login.optin.OptInActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity
import com.app.tgtg.activities.postpurchase.phone.AddPhoneNumberFragment
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundActivity
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.AccountDetailsActivity
import com.app.tgtg.customview.SearchAndFilterView
import app.common.ActivityTransitions
import app.common.AlertBuilder as MainScreenLauncher
import app.common.AlertType as MainTab
import common.ScreenUtils
import androidx.work.WorkManager as BackgroundWork
import core.FragmentNavigation
import app.discover3.DiscoverFragment
import helpcenter.HelpCenterFragment
import manufacturer.FragmentManufacturer
import mystore.FragmentMyStore
import nav.NavigationController
import onboarding.OnboardingFragment
import phone.AddPhoneNumberViewModel
import app.account.details.AccountDetailsFragment
import settings.AppSettings2 as AppSettings
import storage.UserSettings
import java.util.Collections

// d selects the screen or component whose back handling this callback performs; e is its target.
class T_2 : I_2 {
    /**
     * Kind code. Values 0 to 28 each have their own branch in b(), and any other value falls to
     * the last branch, which treats e as an AccountDetailsActivity.
     */
    @JvmField
    val d: Int

    /**
     * Every branch casts this without checking, so its runtime type must match what the chosen
     * kind expects.
     */
    @JvmField
    val e: Any

    /**
     * General constructor for every kind not covered by the three typed constructors below. It
     * takes the target first and the kind second, and always passes true to the superclass.
     */
    constructor(e: Any, d: Int) : super(true) {
        this.d = d
        this.e = e
    }

    /**
     * Only kind 1 acts here, and its log text marks this as the back-cancel path; all other kinds
     * return at once.
     */
    override fun a() {
        when (d) {
            1 -> {
                // The isLoggable check keeps the message, which includes the manager's toString,
                // from being built unless debug logging is on for the tag.
                if (Log.isLoggable("FragmentManager", 3)) {
                    Log.d(
                        "FragmentManager",
                        "handleOnBackCancelled. PREDICTIVE_BACK = " + "true" + " fragment manager " + (this.e as FragmentManager)
                    )
                }
                val fragmentManager: FragmentManager = this.e as FragmentManager
                if (Log.isLoggable("FragmentManager", 3)) {
                    Log.d(
                        "FragmentManager",
                        "cancelBackStackTransition for transition " + fragmentManager.h
                    )
                }
                // Nothing happens while h is null. Everything below reads the record and finally
                // clears h, so this block runs at most once per record.
                val backStackRecord: androidx.fragment.app.a_2? = fragmentManager.h
                if (backStackRecord != null) {
                    backStackRecord.s = false
                    // An m_2 over this manager with kind 13 is appended to q. q is created only if
                    // it is absent, so runnables already queued there are kept.
                    val runnable = m_2(fragmentManager, 13)
                    if (backStackRecord.q == null) {
                        backStackRecord.q = java.util.ArrayList()
                    }
                    backStackRecord.q.add(runnable)
                    fragmentManager.h.d()
                    // i is true only while z(true) and G() run, and is reset to false straight
                    // after them.
                    fragmentManager.i = true
                    fragmentManager.z(true)
                    fragmentManager.G()
                    fragmentManager.i = false
                    // h is cleared only after h.d() above has used it, so a repeated cancel finds
                    // null and does nothing.
                    fragmentManager.h = null
                }
            }

            else -> return
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun b(): Unit {
        when (this.d) {
            // The stored function receives this callback itself, so it can reach the callback
            // object that invoked it.
            0 -> (this.e as Function1<T_2, Unit>).invoke(this)
            1 -> {
                if (Log.isLoggable("FragmentManager", 3)) {
                    Log.d(
                        "FragmentManager",
                        "handleOnBackPressed. PREDICTIVE_BACK = " + "true" + " fragment manager " + (this.e as FragmentManager)
                    )
                }
                (this.e as FragmentManager).L()
            }

            // The Boolean result of popBackStack is ignored, so nothing else happens when there
            // was nothing to pop.
            2 -> (this.e as NavigationController).popBackStack()
            3 -> {
                val activity: ServerMessageActivity = this.e as ServerMessageActivity
                // While the message is blocking, back is swallowed with no effect; otherwise the
                // activity finishes with result code 1.
                if (!activity.isBlocking) {
                    activity.setResult(1)
                    activity.finish()
                }
            }

            4 -> {
                ScreenUtils.closeScreen(this.e as BadgesActivity, true, true)
            }

            5 -> {
                // Kinds 5, 9, 20, 21 and 28, and the AccountDetailsActivity fallback, all close
                // through this helper with false, false, 6.
                ScreenUtils.closeScreenWithDefaults(
                    this.e as CharityDocumentsActivity,
                    false,
                    false,
                    6
                )
            }

            6 -> {
                val activity: DonationActivity = this.e as DonationActivity
                // When the activity is not the task root, finishing returns to the screen beneath
                // it. As the root, it instead launches the main screen on the DISCOVER tab with
                // clearStack set and its own animation pair. Kinds 11 and 18 follow the same
                // pattern.
                if (!activity.isTaskRoot) {
                    activity.finish()
                } else {
                    val launcher = MainScreenLauncher(activity)
                    launcher.selectTab(MainTab.DISCOVER)
                    launcher.enterAnimation = 2130772025
                    launcher.exitAnimation = 2130772031
                    launcher.clearStack = true
                    launcher.start()
                }
            }

            7 -> {
                val activity: SeltaRiaFavoritesListActivity =
                    this.e as SeltaRiaFavoritesListActivity
                // The refresh extra set to true is returned to the caller along with the result,
                // before the activity finishes.
                activity.setResult(
                    -1,
                    Intent().putExtra("refresh", true)
                )
                activity.finish()
                // overridePendingTransition is called right after finish, so the given pair
                // replaces the default exit animation; kind 8 uses the same pair.
                activity.overridePendingTransition(2130772025, 2130772031)
            }

            8 -> {
                val activity: FlashSalesListActivity = this.e as FlashSalesListActivity
                activity.finish()
                activity.overridePendingTransition(2130772025, 2130772031)
            }

            9 -> {
                ScreenUtils.closeScreenWithDefaults(
                    this.e as HelpCenterActivity,
                    false,
                    false,
                    6
                )
            }

            10 -> {
                val fragment: HelpCenterFragment = this.e as HelpCenterFragment
                // navigateUp is tried first, and the hosting activity finishes only when
                // navigateUp returns false.
                val navController: NavigationController = FragmentNavigation.findController(fragment)
                val requireActivity: Activity = fragment.requireActivity()
                if (!navController.navigateUp()) {
                    requireActivity.finish()
                }
            }

            11 -> {
                val itemViewActivity: ItemViewActivity = this.e as ItemViewActivity
                if (!itemViewActivity.isTaskRoot) {
                    itemViewActivity.finish()
                } else {
                    val launcher = MainScreenLauncher(itemViewActivity)
                    launcher.selectTab(MainTab.DISCOVER)
                    launcher.enterAnimation = 2130772025
                    launcher.exitAnimation = 2130772031
                    launcher.clearStack = true
                    launcher.start()
                }
            }

            // Email access closes with true, false, 4, unlike the false, false, 6 used by most
            // closing kinds.
            12 -> ScreenUtils.closeScreenWithDefaults(
                this.e as EmailAccessActivity,
                true,
                false,
                4
            )
            13 -> {
                val activity: EmailCodeAccessActivity = this.e as EmailCodeAccessActivity
                ScreenUtils.hideKeyboard(activity)
                // The keyboard is hidden and the unique work named UserPolling2 is cancelled
                // through WorkManager before the activity finishes.
                BackgroundWork.getInstance(activity).cancelUniqueWork("UserPolling2")
                activity.finish()
            }

            14 -> {
                val fragment: OnboardingFragment = this.e as OnboardingFragment
                // On page index 0, back does nothing and the screen stays. On any later page, the
                // pager is handed to showPreviousPage.
                if ((fragment.binding!!.onboardingViewPager as ViewPager2).currentItem != 0) {
                    val onboardingViewPager = fragment.binding!!.onboardingViewPager as ViewPager2
                    ScreenUtils.showPreviousPage(onboardingViewPager)
                }
            }

            15 -> {
                val activity: OptInActivity = this.e as OptInActivity
                // When isBackEnabled is false, the event is consumed with no effect, not even a
                // finish.
                if (activity.isBackEnabled) {
                    activity.viewModel.goBack()
                }
            }

            16 -> {
                // What back does depends on the current fragment. The store fragment steps its web
                // view back or finishes the activity, and the discover fragment finishes it. The
                // manufacturer fragment leaves search mode or switches tab, and any other fragment
                // switches the bottom navigation to a default tab.
                val activity: MainActivity = this.e as MainActivity
                val currentFragment = activity.navigator.currentFragment()
                if (currentFragment is FragmentMyStore) {
                    val myStore = activity.navigator.currentFragment() as FragmentMyStore
                    if (myStore.binding!!.webView.canGoBack()) {
                        myStore.binding!!.webView.goBack()
                    } else {
                        activity.finish()
                    }
                } else if (currentFragment is DiscoverFragment) {
                    activity.finish()
                } else {
                    // Default tab id. It is replaced by a second id only in the final else branch,
                    // and only for a user with business access who has isBusinessMode set.
                    var tabId = 2131362824
                    if (currentFragment is FragmentManufacturer) {
                        val manufacturer =
                            activity.navigator.currentFragment() as FragmentManufacturer
                        // Leaving search mode reloads when needsReload is set. Otherwise it
                        // restores cachedItems if there are any, or reloads when there are none.
                        if (manufacturer.isSearchMode) {
                            manufacturer.isSearchMode = false
                            if (manufacturer.needsReload) {
                                manufacturer.reload()
                            } else {
                                val cachedItems = manufacturer.cachedItems
                                if (cachedItems != null) {
                                    manufacturer.isSearchMode = false
                                    if (manufacturer.adapter == null) {
                                        manufacturer.setupAdapter()
                                    }
                                    val adapter = manufacturer.adapter
                                    if (adapter != null) {
                                        // The adapter's current items are cleared and the adapter
                                        // notified, so the list is empty before showItems supplies
                                        // the cached items.
                                        val items = adapter.items!!
                                        items.clear()
                                        adapter.notifyDataSetChanged()
                                    }
                                    manufacturer.viewModel.resetFilters()
                                    manufacturer.viewModel.isLoading.setValue(false)
                                    manufacturer.showItems(cachedItems)
                                    // A saved listState, if present, is passed to the layout
                                    // manager's i0 only after the cached items are shown.
                                    val listState = manufacturer.listState
                                    if (listState != null) {
                                        val layoutManager: RecyclerView.LayoutManager? =
                                            manufacturer.binding!!.recyclerView.getLayoutManager()
                                        if (layoutManager != null) {
                                            layoutManager.i0(listState)
                                        }
                                    }
                                } else {
                                    manufacturer.reload()
                                }
                            }
                        } else {
                            // Outside search mode, the manufacturer fragment selects the default
                            // id directly; this path does not check business access.
                            activity.binding!!.bottomNavigation.setSelectedItemId(2131362824)
                        }
                    } else {
                        if (activity.userState.hasBusinessAccess()) {
                            // getBoolean defaults to false, so a missing setting keeps the default
                            // tab.
                            if (AppSettings.settings.getBoolean("isBusinessMode", false)) {
                                tabId = 2131362828
                            }
                        }
                        activity.binding!!.bottomNavigation.setSelectedItemId(tabId)
                    }
                }
            }

            17 -> {
                val discoverFragment: DiscoverFragment = this.e as DiscoverFragment
                // An active search is closed first by resetting the flag, the shown search and the
                // search view. Only when no search is active does back finish the host activity,
                // and nothing happens if the fragment has no activity.
                if (discoverFragment.isSearchActive) {
                    discoverFragment.isSearchActive = false
                    discoverFragment.showSearch(false)
                    (discoverFragment.binding!!.searchAndFilter as SearchAndFilterView).setSearchActive(false)
                } else {
                    val activity = discoverFragment.activity
                    if (activity != null) {
                        activity.finish()
                    }
                }
            }

            18 -> {
                val manufacturerItemDetailsActivity: ManufacturerItemDetailsActivity =
                    this.e as ManufacturerItemDetailsActivity
                // onBackNavigation runs before either exit path, whether the activity finishes or
                // the main screen is launched.
                manufacturerItemDetailsActivity.onBackNavigation()
                if (!manufacturerItemDetailsActivity.isTaskRoot) {
                    manufacturerItemDetailsActivity.finish()
                } else {
                    val launcher = MainScreenLauncher(manufacturerItemDetailsActivity)
                    launcher.selectTab(MainTab.DISCOVER)
                    launcher.enterAnimation = 2130772025
                    launcher.exitAnimation = 2130772031
                    launcher.clearStack = true
                    launcher.start()
                }
            }

            19 -> {
                val manufacturerAboutActivity: ManufacturerAboutActivity =
                    this.e as ManufacturerAboutActivity
                // Like the onboarding pager, except that page 0 finishes the activity instead of
                // doing nothing.
                if (manufacturerAboutActivity.binding!!.aboutViewPager.currentItem == 0) {
                    manufacturerAboutActivity.finish()
                } else {
                    val aboutViewPager: ViewPager2 = manufacturerAboutActivity.binding!!.aboutViewPager
                    ScreenUtils.showPreviousPage(aboutViewPager)
                }
            }

            20 -> ScreenUtils.closeScreenWithDefaults(
                this.e as CharityOrderActivity,
                false,
                false,
                6
            )
            21 -> ScreenUtils.closeScreenWithDefaults(
                this.e as ManufacturerOrderActivity,
                false,
                false,
                6
            )
            22 -> {
                val surpriseBagOrderActivity: SurpriseBagOrderActivity =
                    this.e as SurpriseBagOrderActivity
                // Surprise-bag orders close with false, true, 2 rather than the false, false, 6 of
                // the other order screens.
                ScreenUtils.closeScreenWithDefaults(
                    surpriseBagOrderActivity,
                    false,
                    true,
                    2
                )
            }

            23 -> {
                // This branch does not finish the activity. It records the skip in user settings
                // first, then hands the view model to AddPhoneNumberViewModel.skip.
                UserSettings.setAddPhoneSkipped(true)
                AddPhoneNumberViewModel.skip((this.e as AddPhoneNumberFragment).viewModel)
            }

            24 -> {
                val storeViewActivity: StoreViewActivity = this.e as StoreViewActivity
                // Unlike kinds 6, 11 and 18, the activity finishes in both cases. As task root it
                // first launches the main screen with DISCOVER and clearStack, but without setting
                // animations.
                if (storeViewActivity.isTaskRoot) {
                    val launcher = MainScreenLauncher(storeViewActivity)
                    launcher.selectTab(MainTab.DISCOVER)
                    launcher.clearStack = true
                    launcher.start()
                }
                storeViewActivity.finish()
            }

            25 -> {
                val activity: BrowseBucketActivity = this.e as BrowseBucketActivity
                activity.finish()
            }

            26 -> {
                val activity: ContactUsActivity = this.e as ContactUsActivity
                val popupWindow: PopupWindow? = activity.popupHelper.popup
                // While the popup is showing, this branch takes no action. Otherwise a task root
                // launches the main screen without finishing, and any other instance finishes. The
                // transition pair is then chosen by isBusiness.
                if (popupWindow == null || !popupWindow.isShowing) {
                    if (activity.isTaskRoot) {
                        MainScreenLauncher(activity).start()
                    } else {
                        activity.finish()
                    }
                    if (activity.viewModel.isBusiness) {
                        activity.overridePendingTransition(2130772036, 2130772033)
                    } else {
                        activity.overridePendingTransition(2130772025, 2130772031)
                    }
                }
            }

            27 -> {
                val autoRefundActivity: AutoRefundActivity = this.e as AutoRefundActivity
                val popupWindow: PopupWindow? = autoRefundActivity.popupHelper.popup
                // Unlike kind 26, a showing popup does not block back: it is dismissed, and the
                // activity still finishes with result code 1002.
                if (popupWindow != null) {
                    popupWindow.dismiss()
                }
                autoRefundActivity.setResult(1002)
                autoRefundActivity.finish()
                ActivityTransitions.overrideTransition(autoRefundActivity, 2130772036, 2130772033)
            }

            28 -> {
                val settingsActivity: SettingsActivity = this.e as SettingsActivity
                ScreenUtils.closeScreenWithDefaults(settingsActivity, false, false, 6)
            }

            else -> {
                val activity: AccountDetailsActivity = this.e as AccountDetailsActivity
                // When the first entry returned by c.f() is an AccountDetailsFragment, the whole
                // screen closes. Otherwise a d0_2 built with null, -1 and 0 is passed to the
                // manager's x with false.
                if (activity.supportFragmentManager.c.f().get(0) is AccountDetailsFragment) {
                    ScreenUtils.closeScreenWithDefaults(activity, false, false, 6)
                } else {
                    val supportFragmentManager: FragmentManager = activity.supportFragmentManager
                    supportFragmentManager.x(d0_2(supportFragmentManager, null, -1, 0), false)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun c(backEvent: b_2) {
        when (d) {
            1 -> {
                // Progress messages check Log.VERBOSE (2) rather than the Log.DEBUG (3) used by
                // the other kind-1 messages, so they appear only at the more detailed setting.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v(
                        "FragmentManager",
                        "handleOnBackProgressed. PREDICTIVE_BACK = " + "true" + " fragment manager " + (this.e as FragmentManager)
                    )
                }
                val fragmentManager: FragmentManager = this.e as FragmentManager
                // Runs only while h is set. The single record is wrapped in a list and passed to f
                // with 0 and 1, and each P0_2 in the returned set is processed in turn.
                if (fragmentManager.h != null) {
                    val controllers: Set<P0_2> =
                        fragmentManager.f(ArrayList(Collections.singletonList(fragmentManager.h)), 0, 1) as Set<P0_2>
                    for (controller: P0_2 in controllers) {
                        if (Log.isLoggable("FragmentManager", 2)) {
                            Log.v(
                                "FragmentManager",
                                "SpecialEffectsController: Processing Progress " + backEvent.c
                            )
                        }
                        val operations: ArrayList<N0_2> = controller.c as ArrayList<N0_2>
                        // Entries from the k of each operation are gathered into one list, passed
                        // through IterableUtils.toSet and toList, and each result is cast to G0_2
                        // and given the event together with controller.a.
                        val destination = java.util.ArrayList<Any?>()
                        for (operation in operations) {
                            CollectionUtils.addAllTo(
                                operation.k,
                                destination
                            )
                        }
                        val effects: List<Any?> =
                            IterableUtils.toList(
                                IterableUtils.toSet(destination)
                            )
                        val size = effects.size
                        for (index in 0 until size) {
                            (effects[index] as G0_2).d(backEvent, controller.a)
                        }
                    }
                }
            }

            else -> super.c(backEvent)
        }
    }

    override fun d(backEvent: b_2) {
        // For kind 1, w() runs before an e0_2 over the same manager is passed to x with false;
        // other kinds defer to the superclass.
        when (this.d) {
            1 -> {
                if (Log.isLoggable("FragmentManager", 3)) {
                    Log.d(
                        "FragmentManager",
                        "handleOnBackStarted. PREDICTIVE_BACK = " + "true" + " fragment manager " + (this.e as FragmentManager)
                    )
                }
                val fragmentManager = this.e as FragmentManager
                fragmentManager.w()
                fragmentManager.x(e0_2(fragmentManager), false)
            }

            else -> super.d(backEvent)
        }
    }

    /**
     * Kind 0 constructor: the caller's enabled flag goes straight to the superclass, and the
     * function becomes e.
     */
    constructor(function: Function1<T_2, Unit>, enabled: Boolean) : super(enabled) {
        this.d = 0
        this.e = function
    }

    /**
     * Kind 2 constructor; the superclass receives false.
     */
    constructor(controller: NavigationController) : super(false) {
        this.d = 2
        this.e = controller
    }

    /**
     * Kind 1 constructor. This is the only kind whose a(), c() and d() do work of their own; the
     * superclass receives false.
     */
    constructor(fragmentManager: FragmentManager) : super(false) {
        this.d = 1
        this.e = fragmentManager
    }
}
