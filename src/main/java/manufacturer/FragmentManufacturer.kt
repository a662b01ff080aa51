package manufacturer

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiService
import app.analytics.ImpressionSource
import app.binding.FragmentManufacturerBinding
import app.analytics.ImpressionEvent
import app.common.ImpressionHelper
import app.itemlist.CarouselItems
import app.itemlist.CategoryImpressionTracker
import app.itemlist.DeliveryAdapter
import app.itemlist.DeliveryItemAdapter
import app.itemlist.ImpressionElement
import com.app.tgtg.MainApplication
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerLayoutManager
import com.app.tgtg.model.remote.ItemId
import com.app.tgtg.model.remote.item.response.BaseItemMnuV2
import com.app.tgtg.model.remote.item.response.ModularFeedAction

/**
 * The manufacturer (delivery) tab: the feed of manufacturer items, shown by DeliveryItemAdapter.
 * A tapped item opens its details; a "see all" action searches for its query. A search ([search]) shows the matching
 * items and keeps the full list and its scroll position ([cachedItems], [listState]), so back
 * (T_2 kind 16) returns to them without a new load; [needsReload] asks for a fresh load instead.
 */
class FragmentManufacturer : Fragment(), DeliveryAdapter {

    var binding: FragmentManufacturerBinding? = null

    val viewModel: ManufacturerViewModel by viewModels()

    var adapter: DeliveryItemAdapter? = null

    var isSearchMode = false

    /** Set when the list went stale during a search (a failed load). */
    var needsReload = false

    /** The list shown before the search started. */
    var cachedItems: List<CarouselItems>? = null

    /** The list's scroll position before the search started. */
    var listState: Parcelable? = null

    private val api: ApiService
        get() = (requireContext().applicationContext as MainApplication).singletonComponent.backendApiProvider.get()

    /** Set when new rows are shown: the next layout pass that places rows tracks their impressions. */
    var waitingForLayout = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentManufacturerBinding.inflate(inflater, container)
        this.binding = binding
        binding.recyclerView.layoutManager = ManufacturerLayoutManager(this)
        setupAdapter()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.items.observe(viewLifecycleOwner) { items ->
            if (!isSearchMode) cachedItems = null
            showItems(items)
        }
        viewModel.failed.observe(viewLifecycleOwner) { failed -> if (failed && isSearchMode) needsReload = true }
        if (viewModel.items.value == null) reload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.recyclerView?.adapter = null
        adapter = null
        binding = null
    }

    fun setupAdapter() {
        val adapter = DeliveryItemAdapter(this, ArrayList(), false)
        this.adapter = adapter
        binding?.recyclerView?.adapter = adapter
    }

    fun showItems(items: List<CarouselItems>) {
        val adapter = adapter ?: return
        val shown = adapter.items ?: return
        shown.clear()
        shown.addAll(items)
        waitingForLayout = true
        adapter.notifyDataSetChanged()
    }

    /** Records the item rows that the list has placed on screen, each once. */
    fun onLayoutReady() {
        val layoutManager = binding?.recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val rows = adapter?.items ?: return
        for (position in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()) {
            val item = rows.getOrNull(position)?.element as? BaseItemMnuV2 ?: continue
            if (seenCards.add("feed:${item.itemId}")) track(ImpressionEvent(item.itemId, ImpressionSource.LIST, position = position))
        }
    }

    /** Loads the full list again, leaving search mode. */
    fun reload() {
        isSearchMode = false
        needsReload = false
        cachedItems = null
        listState = null
        viewModel.resetFilters()
        viewModel.load(api)
    }

    /** Shows the items whose name holds [phrase]; the full list is kept for back. */
    fun search(phrase: String) {
        if (!isSearchMode) {
            cachedItems = adapter?.items?.toList()
            listState = binding?.recyclerView?.layoutManager?.onSaveInstanceState()
            isSearchMode = true
        }
        viewModel.search(api, phrase)
    }

    /** Shows or hides the loading state (the story card clears it before the about pages open). */
    fun setLoading(loading: Boolean) {
        viewModel.isLoading.value = loading
    }

    override fun onItemClicked(item: BaseItemMnuV2?) {
        val itemId = item?.itemId ?: return
        val intent = Intent(requireContext(), ManufacturerItemDetailsActivity::class.java)
        intent.putExtra("item_id", ItemId(itemId) as Parcelable)
        startActivity(intent)
    }

    override fun onModularFeedActionClicked(action: ModularFeedAction) {
        action.actionData?.let { search(it) }
    }

    /** The carousels' cards in view, as they last reported them. */
    override var impressionElements: List<ImpressionElement> = emptyList()

    /** The feed rows and carousel cards already counted. */
    private val seenCards = HashSet<String>()

    /** Counts each carousel item card in view once. */
    override fun notifyImpressionsChanged() {
        impressionElements.filter { seenCards.add("${it.sectionIndex}:${it.id}") }.forEach(::trackCard)
    }

    override val trackedPositions = LinkedHashMap<String, Any?>()

    override val impressionHelper: ImpressionHelper
        get() = (requireContext().applicationContext as MainApplication).singletonComponent.impressionHelperProvider.get()

    /** Counts a category card, keeping its position as counted. */
    override val impressionTrackingUseCase = CategoryImpressionTracker { element ->
        trackedPositions[element.position.toString()] = element.id
        trackCard(element)
    }

    private fun trackCard(element: ImpressionElement) =
        track(ImpressionEvent(element.id, ImpressionSource.BUCKET, origin = element.section?.key, position = element.position))

    private fun track(event: ImpressionEvent) =
        (requireContext().applicationContext as MainApplication).singletonComponent.dataStoreProvider.get().track(event)

    /** The card views of the feed by item id, so later item changes can update them. */
    val viewsByItemId = HashMap<String, View>()

    override fun addViewMap(viewsByItemId: Map<String, View>) {
        this.viewsByItemId.putAll(viewsByItemId)
    }
}
