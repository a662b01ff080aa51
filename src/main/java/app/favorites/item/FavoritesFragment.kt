package app.favorites.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.ImpressionEvent
import app.analytics.ImpressionSource
import app.binding.FragmentFavoritesBinding
import app.browse.list.EndlessScrollListener
import app.browse.list.ScrollCallbackDispatcher
import app.common.ImpressionHelper
import app.country.LoadingController
import app.di.ActivityLauncher
import app.itemlist2.ItemType
import app.itemlist2.ListItem
import app.ui.coroutines.ItemListAdapter
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.favorites.FavoritesLayoutManager
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.model.local.GenericErrors
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import com.app.tgtg.model.remote.item.response.Item
import di.FragmentComponentImpl
import extensions.setSafeOnClickListener
import itemclick.ResultHolder
import itemview.ItemViewScreen
import kotlinx.coroutines.launch
import onboarding.BaseFragment
import util.ItemView

/**
 * The Favourites tab: the user's favourite bags, a page at a time, with pull to refresh, an empty
 * state that leads to Discover and a way into the favourite flash sales.
 */
class FavoritesFragment : BaseFragment(), ResultHolder {

    var binding: FragmentFavoritesBinding? = null

    lateinit var viewModel: FavoritesListViewModel

    lateinit var impressionHelper: ImpressionHelper

    val adapter = FavoritesAdapter(ItemListAdapter(this, ArrayList()))

    val loadingController: Lazy<LoadingController> = lazy { FavoritesFragmentAction(this, 0).invoke() as LoadingController }

    /** The paging state the scroll listener reads: whether a page loads and whether the list ended. */
    val state: FavoritesListViewModel
        get() = viewModel

    /** Set when the list has new rows: the next layout pass that places rows tracks their impressions. */
    var waitingForLayout = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val singleton = (generatedComponent() as FragmentComponentImpl).activityComponent.singletonComponent
        impressionHelper = singleton.impressionHelperProvider.get()
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                FavoritesListViewModel(singleton.itemRepositoryProvider.get(), singleton.dataStoreProvider.get()) as T
        })[FavoritesListViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        val layoutManager = FavoritesLayoutManager(this)
        binding.favoritesRv.layoutManager = layoutManager
        binding.favoritesRv.adapter = adapter.listAdapter
        binding.favoritesRv.addOnScrollListener(
            EndlessScrollListener(this, viewModel.pageSize, layoutManager, ScrollCallbackDispatcher(1, this))
        )
        binding.swipeRefresh.setOnRefreshListener { FavoritesFragmentAction(this, 2).invoke() }
        binding.flashSalesButton.setSafeOnClickListener { FavoritesFragmentAction(this, 1).invoke() }
        binding.emptyState.discoverButton.setSafeOnClickListener { FavoritesFragmentCallback(this, 6).invoke(null) }

        viewModel.items.observe(viewLifecycleOwner) { items ->
            // New rows: their impressions are tracked once the list has placed them.
            waitingForLayout = true
            binding.errorView.visibility = View.GONE
            FavoritesFragmentCallback(this, 1).invoke(items)
        }
        viewModel.loading.observe(viewLifecycleOwner) { FavoritesFragmentCallback(this, 2).invoke(it) }
        viewModel.errors.observe(viewLifecycleOwner) { error ->
            if (error != null) FavoritesFragmentCallback(this, 3).invoke(error)
        }
        viewModel.favoritesForSale.observe(viewLifecycleOwner) { FavoritesFragmentCallback(this, 4).invoke(it) }
        viewModel.title.observe(viewLifecycleOwner) { title ->
            if (title != null) FavoritesFragmentCallback(this, 5).invoke(title)
        }

        val activity = requireActivity()
        if (activity is MainActivity) {
            viewLifecycleOwner.lifecycleScope.launch { FavoritesCollectCoroutine(activity, this@FavoritesFragment, activity).invoke(this) }
        }
        if (viewModel.page == 0) {
            showLoadingPlaceholder(true)
            fetchFavorites()
        }
    }

    override fun onResume() {
        super.onResume()
        impressionHelper.impressions.clear()
        waitingForLayout = true
        binding?.favoritesRv?.requestLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (loadingController.isInitialized()) loadingController.value.dismiss()
        binding = null
    }

    override fun openItemDetail(item: BasicItem) {
        when (item) {
            is Item -> ActivityLauncher.launch(
                ItemView.resolveItemClass(item), requireActivity(), item.information.itemId, null, "FAVORITES",
                screen = ItemViewScreen.SCREEN_FAVORITES.screenName
            )
            is FlashSalesItem -> ActivityLauncher.launch(
                SeltaRiaItemActivity::class.java, requireActivity(), item.information.itemId, from = "FAVORITES"
            )
            else -> Unit
        }
    }

    override fun onItemBookmarkToggled(item: BasicItem) {
        viewModel.toggleFavorite(item)
    }

    /** Starts again from the first page: the list empties and the next fetch loads page one. */
    fun resetPaging() {
        viewModel.resetPaging()
        adapter.clear()
        binding?.errorView?.visibility = View.GONE
    }

    fun fetchFavorites() {
        viewModel.fetchFavorites()
    }

    /** The placeholder shows while the first page loads; the list shows once it is there. */
    fun showLoadingPlaceholder(show: Boolean) {
        val binding = binding ?: return
        binding.loadingPlaceholder.visibility = if (show) View.VISIBLE else View.GONE
        if (show) binding.errorView.visibility = View.GONE
    }

    /** No favourites at all: the empty state with its way to Discover. */
    fun showEmptyState() {
        val binding = binding ?: return
        showLoadingPlaceholder(false)
        adapter.clear()
        binding.favoritesRv.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        binding.emptyState.emptyFavoriteContent.visibility = View.VISIBLE
    }

    fun showError(error: GenericErrors) {
        val binding = binding ?: return
        showLoadingPlaceholder(false)
        binding.swipeRefresh.isRefreshing = false
        binding.favoritesRv.visibility = View.GONE
        binding.emptyState.emptyFavoriteContent.visibility = View.GONE
        binding.errorView.showError(error)
        binding.errorView.visibility = View.VISIBLE
    }

    /** Tracks the impressions of the favourites on screen. */
    fun trackImpressions() {
        val binding = binding ?: return
        val items = adapter.listAdapter.items?.map { it.item }?.filterIsInstance<Item>() ?: return
        impressionHelper.trackImpressions(
            items,
            binding.favoritesRv.layoutManager as LinearLayoutManager,
            ImpressionSource.LIST,
            callback = { event: ImpressionEvent -> FavoritesFragmentCallback(this, 0).invoke(event) }
        )
    }

    /** The favourites list's rows over the shared item list adapter: the whole list is replaced at once. */
    class FavoritesAdapter(val listAdapter: ItemListAdapter) {
        fun clear() = listAdapter.reset()

        fun addAll(list: List<*>) {
            listAdapter.addItems(list.filterIsInstance<BasicItem>().map { item ->
                ListItem(item, if (item is FlashSalesItem) ItemType.ITEM_EXTRA_1 else ItemType.BASE_ITEM, null)
            })
        }
    }

    companion object {
        /** The list placed its rows after a change: their impressions are tracked. */
        @JvmStatic
        fun onLayoutReady(helper: FavoritesFragment) = helper.trackImpressions()

        /**
         * The scroll callback of the list (as the browse list's): a scroll of more than 10 pixels
         * brings new rows on screen, whose impressions are tracked. The next page itself is asked
         * for by [ScrollRunnable] once the end of the list shows.
         */
        @JvmStatic
        fun loadNextPage(helper: FavoritesFragment) = helper.trackImpressions()
    }
}
