/*
 * Dispatches one of fifteen single-argument reactions of the Discover screen, chosen by caseIndex,
 * to the DiscoverFragment it holds. The incoming value is cast to the type its case expects, so a
 * value of another type throws, and most cases with nullable casts skip all work on null. Loading,
 * error and content cases update the shared binding views in turn: case 4 hides the search bar on
 * location errors, and case 8 shows it again when rows arrive. The else branch stores the
 * DiscoverAdapter that case 9 later reads from fragment.filter, so case 9 does nothing until that
 * branch has run.
 */
package app.discover3

import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.ImpressionEvent
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.activities.tabprofile.c2creferral.v25.InviteFriendsActivity
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItemWrapper
import com.app.tgtg.activities.tabdiscover.model.buckets.CarouselRow
import com.app.tgtg.activities.tabdiscover.model.buckets.DescriptionRow
import com.app.tgtg.activities.tabdiscover.model.buckets.DynamicCardRow
import com.app.tgtg.activities.tabdiscover.model.buckets.FlashSalesRow
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.customview.MessageBarView
import com.app.tgtg.customview.SearchAndFilterView
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.local.GenericErrors
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.CityGuide
import com.google.android.material.appbar.AppBarLayout
import app.common.ActivityTransitions
import app.common.AlertType
import app.demographics.ui.DemographicsQuestionsCallback
import app.discover2.DiscoverAdapter
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import app.discoveritems.DiscoverItem
import filters.RowFilter
import logging.Logger
import editdata.DataType
import db.CoroutineLauncher
import tracking.OpenedFromSource
import util.MapUtils

class DiscoverCallback(
    val fragment: DiscoverFragment,
    val caseIndex: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {

        0 -> {
            // Trimmed text goes into the shared search filter; a null or non-String argument
            // throws here.
            val s = p1 as String
            fragment.discoverViewModel.searchStore.filter.searchText = s.trim()
            (fragment.binding!!.appBar as AppBarLayout).setExpanded(true, true)
            val appBar = fragment.binding!!.appBar as AppBarLayout
            // The registered listener gets the app bar and DiscoverActionCallback case 3, which
            // scrolls to the top and posts the search-fragment swap; each run of this case adds
            // one more listener.
            appBar.addOnOffsetChangedListener(
                CallbackHolder(
                    DemographicsQuestionsCallback(
                        appBar,
                        DiscoverActionCallback(fragment, 3)
                    )
                )
            )
        }

        1 -> {
            val guide = p1 as CityGuide
            val activity = fragment.requireActivity() as? MainActivity
            if (activity != null) {
                // Mask 10 leaves the second and fourth arguments at their defaults
                MainActivity.openTab(activity, AlertType.MAP, null, guide, false, 10)
            }
            // Both events are tracked even when the host is not MainActivity and no tab opens;
            // they carry the same English city name under different attributes.
            fragment.discoverViewModel.analytics.track(
                AnalyticsEvent.ACTION_CITY_GUIDE_CLICKED,
                MapUtils.linkedMapOf(Pair(AnalyticsAttribute.CITY_NAME, guide.cityNameInEnglish))
            )
            fragment.discoverViewModel.analytics.track(
                AnalyticsEvent.ACTION_CITY_GUIDE_SELECTED,
                MapUtils.linkedMapOf(Pair(AnalyticsAttribute.CITY, guide.cityNameInEnglish))
            )
        }

        2 -> {
            val view = p1 as View
            val viewModel = fragment.discoverViewModel
            // The view argument is unused; the click task is handed to the view-model scope before
            // EditDataActivity is opened for the email field.
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, EmailBannerClickTask(viewModel, null), 3)
            val activity = fragment.requireActivity()
            val intent = Intent(activity, EditDataActivity::class.java)
            intent.putExtra("DATA", DataType.EMAIL)
            activity.startActivity(intent, ActivityTransitions.createOptions(activity))
        }

        3 -> {
            // True shows the loading view, and false hides it and then restores the scroll
            // position saved in fragment.layoutManagerState; null changes nothing.
            val b2 = p1 as Boolean?
            if (b2 != null) {
                if (b2) {
                    (fragment.binding!!.loadingView as TGTGLoadingView).visibility = 0
                } else {
                    (fragment.binding!!.loadingView as TGTGLoadingView).visibility = 8
                    val layoutManager = (fragment.binding!!.recyclerView as RecyclerView).layoutManager
                    if (layoutManager != null) {
                        layoutManager.onRestoreInstanceState(fragment.layoutManagerState)
                    }
                }
            }
        }

        4 -> {
            val errors = p1 as GenericErrors?
            if (errors != null) {
                fragment.restoreSearchFragment()
                (fragment.binding!!.loadingView as TGTGLoadingView).visibility = 8
                (fragment.binding!!.errorView as GenericErrorView).showError(errors)
                // Without a usable location the search and filter bar is hidden and app-bar
                // scrolling is switched off through setAppBarScrollFlags(false); case 8 undoes
                // both once content arrives.
                if (errors is GenericErrors.NoLocationSelected ||
                    errors is GenericErrors.LocationServiceNotAvailable
                ) {
                    (fragment.binding!!.searchPlusFilterView as SearchAndFilterView).visibility = 8
                    fragment.setAppBarScrollFlags(false)
                }
            }
        }

        5 -> {
            // The value is only cast and never read; any emission reloads Discover with the
            // fragment's favorites listener.
            val unit = p1 as Unit?
            fragment.discoverViewModel.loadDiscover(true, fragment.favoritesListener)
        }

        6 -> {
            val b2 = p1 as Boolean?
            if (b2 != null && b2) {
                fragment.hideVerifyEmailBanner()
                Toast.makeText(fragment.context, 2132019491, 1).show()
            }
        }

        7 -> {
            val b2 = p1 as Boolean?
            if (b2 != null && !b2) {
                fragment.restoreSearchFragment()
                (fragment.binding!!.errorView as GenericErrorView).visibility = 8
            }
        }

        8 -> {
            val list = p1 as MutableList<Any?>
            // An empty list does nothing at all: no screen event is tracked and the adapter keeps
            // its previous rows.
            if (!list.isEmpty()) {
                if (!fragment.discoverViewModel.userRepository.currentSettings().showManufacturerItems) {
                    val filter = RowFilter(20)
                    // The list is filtered in place, so rows removed here are also gone from the
                    // caller's list.
                    list.removeIf(FunctionPredicate(0, filter))
                }
                val discoverViewModel = fragment.discoverViewModel
                Logger.shared.log("trackScreen - Screen_Discover")
                // The screen event always carries the verify-banner and delivery-stock flags; the
                // state, bucket and card attributes are added only when bucketState is non-null,
                // and STATE also needs a non-null stateName.
                val hashMap = HashMap<AnalyticsAttribute, Any?>()
                val userRepository = discoverViewModel.userRepository
                hashMap.put(AnalyticsAttribute.VERIFY_SHOWN_BANNER, userRepository.verifyBannerShown())
                hashMap.put(
                    AnalyticsAttribute.DELIVERY_HAS_STOCK,
                    userRepository.currentSettings().isManufacturerSupplyAvailable
                )
                val state = discoverViewModel.bucketState
                if (state != null) {
                    val stateName = state.stateName
                    if (stateName != null) {
                        hashMap.put(AnalyticsAttribute.STATE, stateName)
                    }
                    val rows = state.rows
                    // Filler types are collected grouped by row kind, not in display order
                    val bucketsShown = ArrayList<Any?>()
                    // For example, rows [CarouselRow with filler A, DiscoverBucket with filler B,
                    // FlashSalesRow with filler C] give bucketsShown [B, A, C].
                    for (bucket in rows.filterIsInstance<DiscoverBucket>()) {
                        bucketsShown.add(bucket.fillerType)
                    }
                    for (row in rows.filterIsInstance<CarouselRow>()) {
                        bucketsShown.add(row.bucket.fillerType)
                    }
                    for (row in rows.filterIsInstance<BucketItemWrapper>()) {
                        bucketsShown.add(row.bucket.fillerType)
                    }
                    for (row in rows.filterIsInstance<FlashSalesRow>()) {
                        bucketsShown.add(row.bucket.fillerType)
                    }
                    hashMap.put(AnalyticsAttribute.BUCKETS_SHOWN, bucketsShown)
                    hashMap.put(
                        AnalyticsAttribute.C2B_REFERRAL_CARD_SHOWN,
                        rows.any { it is DescriptionRow }
                    )
                    hashMap.put(
                        AnalyticsAttribute.DYNAMIC_CARD,
                        rows.any { it is DynamicCardRow }
                    )
                    hashMap.put(AnalyticsAttribute.DYNAMIC_ITEM, discoverViewModel.discoverCache.dynamicItem)
                }
                if (discoverViewModel.openedFromWidget) {
                    hashMap.put(AnalyticsAttribute.SOURCE, "Widget")
                    // Clearing the widget flag means only the first screen event after a widget
                    // launch carries SOURCE = Widget.
                    discoverViewModel.openedFromWidget = false
                }
                discoverViewModel.analytics.track(AnalyticsEvent.SCREEN_DISCOVER, hashMap)
                val adapter = fragment.discoverAdapter
                adapter.rows.clear()
                // Only BucketItem elements reach the adapter; other list entries are dropped
                // silently, and the whole list is rebound.
                adapter.rows.addAll(list.filterIsInstance<BucketItem>())
                adapter.notifyDataSetChanged()
                // Restores the search bar and app-bar scrolling that case 4 may have turned off.
                if ((fragment.binding!!.searchPlusFilterView as SearchAndFilterView).visibility != 0) {
                    (fragment.binding!!.searchPlusFilterView as SearchAndFilterView).visibility = 0
                    fragment.setAppBarScrollFlags(true)
                }
            }
        }

        9 -> {
            val bucket = p1 as DiscoverBucket?
            if (bucket != null) {
                val bucketAdapter = fragment.filter
                // fragment.filter is set by the else branch; before that, bucket updates are
                // dropped.
                if (bucketAdapter != null) {
                    bucketAdapter.updateItems(bucket.displayType, bucket.items, bucket.fillerType)
                }
            }
        }

        10 -> {
            val b2 = p1 as Boolean?
            if (b2 != null && b2) {
                // The bar is looked up in the activity rather than in the fragment binding, and a
                // missing view is tolerated.
                val view: MessageBarView? = fragment.requireActivity().findViewById(2131362434)
                if (view != null) {
                    view.hide()
                }
            }
        }

        11 -> {
            val b2 = p1 as Boolean?
            if (b2 != null && b2) {
                // True opens the invite-friends screen tagged as opened from Discover; false and
                // null do nothing.
                val activity2 = fragment.requireActivity()
                val value = OpenedFromSource.DISCOVER.value
                val intent = Intent(activity2, InviteFriendsActivity::class.java)
                intent.putExtra("openedFrom", value)
                activity2.startActivity(intent, ActivityTransitions.createOptions(activity2))
            }
        }

        12 -> {
            val impression = p1 as ImpressionEvent
            fragment.discoverViewModel.impressionTracker.track(impression)
        }

        13 -> {
            val item = p1 as DiscoverItem
            val viewModel = fragment.discoverViewModel
            val listener = fragment.favoritesListener
            // The click goes to ItemClickTask in the view-model scope together with the fragment's
            // favorites listener.
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, ItemClickTask(viewModel, item, listener, null), 3)
        }

        else -> {
            // Any caseIndex above 13 stores the given adapter as fragment.filter; a value that is
            // not a DiscoverAdapter throws.
            val bucketAdapter = p1 as DiscoverAdapter
            fragment.filter = bucketAdapter
        }
    }
    }
}
