package app.browse.list

import app.ui.coroutines.ItemListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.model.local.GenericErrors
import com.app.tgtg.model.local.SearchFilter
import com.app.tgtg.model.local.SortOption
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import com.app.tgtg.model.remote.item.response.Item
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import app.binding.BrowseListBinding as CityGuideBinding
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.ImpressionSource
import app.filter.ui.FilterViewModel
import itemclick.ResultHolder
import itemview.ItemViewScreen
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import listitem.BrowseListItem
import app.di.ActivityLauncher
import app.browse.list.RefreshTimer as LoadingController
import app.common.ImpressionHelper
import util.ItemView
import browse.BrowseViewModel as MessageHandler

@AndroidEntryPoint
class BrowseListFragment : ItemViewClickAction(), ResultHolder {

    /**
     * Chooses the detail screen by the item's runtime type; any BasicItem that is neither an Item
     * nor a FlashSalesItem opens nothing.
     */
    override fun openItemDetail(item: BasicItem) {
        when (item) {
            is Item -> {
                // The activity class for a regular item is resolved from the item itself, and it
                // is launched with the "FAVORITES" source and the favourites screen name.
                val itemClass = ItemView.resolveItemClass(item)
                ActivityLauncher.launch(
                    itemClass, requireActivity(), item.information.itemId, null, "FAVORITES",
                    screen = ItemViewScreen.SCREEN_FAVORITES.screenName
                )
            }

            is FlashSalesItem -> {
                // Flash-sale items always open SeltaRiaItemActivity with the "DISCOVER" source,
                // whatever the item's contents.
                ActivityLauncher.launch(
                    SeltaRiaItemActivity::class.java,
                    requireActivity(),
                    item.information.itemId,
                    from = "DISCOVER"
                )
            }

            else -> Unit
        }
    }

    override fun onItemBookmarkToggled(item: BasicItem) {
        // The toggle goes to the activity-scoped view model, so the change is not made in this
        // fragment or its adapter.
        browseViewModel.toggleBookmark(item)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! below assumes the view
     * exists, while resetAndReload and the empty-list observer check for null.
     */
    private var binding: CityGuideBinding? = null
    /**
     * activityViewModels makes this instance shared with the host activity and its other
     * fragments, so it outlives this fragment's view.
     */
    val browseViewModel by activityViewModels<MessageHandler>()
    private val filterViewModel by activityViewModels<FilterViewModel>()

    private val analytics by lazy { FirebaseCrashlytics.getInstance() }
    private val viewType: ImpressionSource = ImpressionSource.LIST
    /**
     * Starts true, so the first layout pass after the view is built tracks impressions once.
     */
    private var shouldScrollToTop: Boolean = true

    /**
     * Sixty seconds, that is 60,000 ms.
     */
    private val refreshIntervalMillis = TimeUnit.SECONDS.toMillis(60)
    /**
     * Taken when the fragment object is built, so the first timer tick measures from then.
     */
    private var lastRefreshTime = System.currentTimeMillis()

    /**
     * Created with the fragment rather than the view, so the same adapter and its rows are
     * attached again to each new RecyclerView.
     */
    private val itemAdapter = ItemListAdapter(this, ArrayList())

    /** The list's adapter, as the favourites sync reads it. */
    val listAdapter: ItemListAdapter
        get() = itemAdapter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CityGuideBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Assigned in onViewCreated.
     */
    private lateinit var paginationListener: EndlessScrollListener

    @Inject
    lateinit var impressionHelper: ImpressionHelper

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private val loadingTimer by lazy {
        LoadingController {
            // Reload the list once the refresh interval has passed since the last check
            val intervalElapsed = System.currentTimeMillis() - lastRefreshTime >= refreshIntervalMillis
            // The clock is reset on every tick, even when no reload happens. With ticks at 0 s, 45
            // s and 90 s, neither later tick reloads, because each one is under 60 s after the one
            // before it.
            lastRefreshTime = System.currentTimeMillis()
            if (intervalElapsed) {
                resetAndReload()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Reading isRunning creates the lazy timer if nothing has used it before.
        if (loadingTimer.isRunning) loadingTimer.stop()
    }

    override fun onResume() {
        // Clears the helper's stored impressions before they are tracked again for this resume.
        impressionHelper.impressions.clear()
        val layoutManager = binding!!.rvListItems.layoutManager as LinearLayoutManager
        // When findFirstVisibleItemPosition() returns -1, tracking is put off: the flag makes onLayoutCompleted track once
        // after the next layout pass.
        if (layoutManager.findFirstVisibleItemPosition() > -1) trackImpressions() else shouldScrollToTop = true
        super.onResume()
        // Sends the list-screen event with the current filters on every resume.
        trackFilters()
        // The flag is consumed here, so one reload request reloads only once. A location picked
        // since the list loaded reloads it as well.
        val location = browseViewModel.location
        // && binds tighter than ||, so a reload happens when doReload is set, or when a chosen
        // location exists and differs from the location manager's current one.
        if (browseViewModel.doReload || location != null && location != browseViewModel.locationManager.location) {
            resetAndReload()
            browseViewModel.doReload = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A layout manager subclass is used only so that each finished layout can run the
        // impression tracking put off in onResume.
        binding!!.rvListItems.layoutManager = object : LinearLayoutManager(context) {
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                // Impressions postponed in onResume are tracked once the list is laid out
                if (shouldScrollToTop) {
                    shouldScrollToTop = false
                    trackImpressions()
                }
            }
        }

        val pageSize = browseViewModel.pageSize
        // Scrolling tracks impressions through the dispatcher; the listener posts loadNextPage
        // itself when the end of the list shows.
        paginationListener = EndlessScrollListener(this, pageSize, binding!!.rvListItems.layoutManager!!, ScrollCallbackDispatcher(0, this))
        (binding!!.rvListItems.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        binding!!.rvListItems.addOnScrollListener(paginationListener)
        // Declares that the RecyclerView's own size does not change with its adapter's contents.
        binding!!.rvListItems.setHasFixedSize(true)
        binding!!.rvListItems.adapter = itemAdapter
        binding!!.swipeRefresh.setOnRefreshListener { resetAndReload() }

        // Each emitted page is appended, so the rows build up until resetAndReload clears the
        // adapter.
        ItemView.observe(browseViewModel.itemsLiveData, viewLifecycleOwner) { itemAdapter.addItems(it) }
        ItemView.observe(browseViewModel.errorsLiveData, viewLifecycleOwner) { showError(it) }
        // The pull-to-refresh spinner follows the view model's loading state, including during
        // reloads not started by a swipe.
        browseViewModel.loadingLiveData.observe(viewLifecycleOwner) { binding!!.swipeRefresh.isRefreshing = it }
        // An empty result hides the list, and a later non-empty one shows it again.
        ItemView.observe(browseViewModel.emptyLiveData, viewLifecycleOwner) { isEmpty ->
            binding?.rvListItems?.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }

        // Runs on every view creation, so a recreated view always starts again from the first
        // page.
        resetAndReload()
    }

    /** Switches the list between its sort orders and loads it anew. */
    fun changeSortOption() {
        val filter = filterViewModel.filterState.activeFilter
        // Moves to the next enum entry and wraps around. With three options, ordinal 2 gives (2 +
        // 1) % 3 = 0. The active filter object is changed in place.
        filter.sortOption = SortOption.entries[(filter.sortOption.ordinal + 1) % SortOption.entries.size]
        resetAndReload()
    }

    fun trackImpressions() {
        // Only rows that hold an Item are kept, and only those of type BrowseListItem are passed
        // on, so flash-sale rows are never tracked; a null item list tracks nothing.
        val items = itemAdapter.items?.filter { it.item is Item }
        if (items != null) {
            impressionHelper.trackImpressions(
                items.filterIsInstance<BrowseListItem>().map { it.item },
                binding!!.rvListItems.layoutManager as LinearLayoutManager,
                viewType,
                callback = { browseViewModel.trackImpressions(it) }
            )
        }
    }

    fun loadNextPage() {
        // The view model is marked as loading before the page request is made.
        browseViewModel.isLoading = true
        browseViewModel.loadPage(browseViewModel.nextPage(), browseViewModel.pageSize)
    }

    fun resetAndReload() {
        // Can run without a view, for example from the timer, and the adapter and pager are still
        // reset in that case.
        if (binding != null) {
            binding!!.rvListItems.visibility = View.VISIBLE
            binding!!.rvListItems.scrollToPosition(0)
        }
        itemAdapter.reset()
        // The pager is reset before loadNextPage, so the page number it asks for comes from the
        // reset state.
        browseViewModel.resetPager()
        loadNextPage()
        analytics.log("Orderlist onScrollListener was null")
    }

    private fun showError(errors: GenericErrors) {
        // The error view gets the errors and the list is hidden; only the empty-state observer
        // shows the list again.
        binding!!.errorView.setErrors(errors)
        binding!!.rvListItems.visibility = View.GONE
    }

    private fun trackFilters() {
        val searchFilter: SearchFilter = filterViewModel.filterState.searchFilter
        // Only the search filter's flags, categories and diet types are sent, not the sort option.
        browseViewModel.trackEvent(
            AnalyticsEvent.SCREEN_LIST,
            mapOf(
                AnalyticsAttribute.HAS_SEARCH to searchFilter.isSearchOn,
                AnalyticsAttribute.HAS_TIME_FILTER to searchFilter.isPickupTimeSet,
                AnalyticsAttribute.SELECTED_CATEGORY to searchFilter.foodTypes,
                AnalyticsAttribute.HIDE_SOLD_OUT to searchFilter.showOnlyAvailable,
                AnalyticsAttribute.SELECTED_DIET_TYPE to searchFilter.dietPrefs
            )
        )
    }
}
