/*
 * Shows paged search results with a sort control. onCreateView builds the view binding.
 * onViewCreated connects searchViewModel's LiveData to callbacks, installs a footer and a
 * PaginationScrollListener, and calls resetList to ask for page 1. After that the listener
 * requests later pages and reports impressions through trackImpressions. The MultiAdapter and
 * footerAdapter belong to the fragment and outlive each view, while binding, observers and the
 * scroll listener belong to a single view.
 */
package app.discover3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import searchstate.SearchResultState
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ImpressionSource
import app.binding.SearchFilterBinding
import app.common.ImpressionHelper
import app.filter.ui.FilterViewModel
import app.item.card.ItemListAdapter
import browse.BrowseViewModel as MessageHandler
import onboarding.BaseFragment as SecondLambdaContent
import clicks.ClickListenerWrapper
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.discover.SearchLayoutManager
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.model.local.GenericErrors
import footer.FooterAdapter
import handlers.CapturingCallback
import app.common.ContextUtils
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import lambdas.BooleanRefCallback
import listadapter.MultiAdapter
import listadapter.getAdapterItems
import livedata.observeValue
import app.views.ViewLookup

class SearchFragment : SecondLambdaContent(), CoroutineScope {
    /**
     * The search's own paging state, apart from the Browse list's: scoped to this fragment, so it
     * survives view recreation and the two lists don't take each other's pages.
     */
    val searchViewModel: MessageHandler by viewModels()

    private val sortViewModel: FilterViewModel by activityViewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView, so every !! use below needs a live view.
     */
    var binding: SearchFilterBinding? = null

    /**
     * PaginationScrollListener.requestPage writes this for each page it asks for.
     */
    var pageNumber: Int = 1
    var bottomInset: Int = 0
        private set

    private var isFirstLoad: Boolean = true
    var onRefresh: (() -> Unit)? = null

    /**
     * Holds the result rows with footerAdapter at index 1, and is kept when the view is recreated.
     */
    val adapter = MultiAdapter()

    val lazyBinding = lazy(AlertDialogBuilder(this, 0))

    /**
     * Created in the first onViewCreated and reused after that.
     */
    lateinit var footerAdapter: FooterAdapter

    /** The sort and filter view model, as the result handler reads it. */
    val filterState: Lazy<FilterViewModel> = lazy { sortViewModel }

    /** The page being loaded, counted from 1. */
    val currentPage: Int
        get() = pageNumber

    /** The search results as list items; a first page replaces them, later pages add to them. */
    val fastAdapter: FastAdapter<GenericItem> = FastAdapter.with(ItemAdapter<GenericItem>())

    private val resultStateLiveData = MutableLiveData<SearchResultState>()

    /** How many results the last page brought (none, few or a full page). */
    fun resultState(): MutableLiveData<SearchResultState> = resultStateLiveData

    fun showError(errorClass: GenericErrors) = showErrors(errorClass)
    /**
     * A new listener is made each time the view is created, and resetList then resets its
     * counters.
     */
    var scrollListener: PaginationScrollListener? = null
        private set
    var listLayoutManager: SearchLayoutManager? = null
        private set
    lateinit var impressionHelper: ImpressionHelper

    private val listType = ImpressionSource.SEARCH_LIST

    /**
     * Combines the Main dispatcher with the fragment's job, so cancel() in onDestroy stops every
     * coroutine launched on this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + coroutineContextHolder

    private val coroutineContextHolder = ContextUtils.createJob()

    /** Sets the injected fields, as the generated DI code does once the fragment is attached. */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        val singleton = (generatedComponent() as di.FragmentComponentImpl).activityComponent.singletonComponent
        // This must be set before trackImpressions runs, and trackImpressions is called from the
        // scroll listener.
        impressionHelper = singleton.impressionHelperProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required child is looked up in turn, and i keeps the id last tried so the error
        // names the first missing view. For example, if found_text is absent, i is R.id.found_text
        // when control falls through.
        val rootView = inflater.inflate(R.layout.search_filter, container, false)
        var i = R.id.arrow_img
        val imageView = ViewLookup.findChildView(i, rootView) as ImageView?
        if (imageView != null) {
            i = R.id.error_layout
            val genericErrorView = ViewLookup.findChildView(i, rootView) as GenericErrorView?
            if (genericErrorView != null) {
                i = R.id.filter_select_layout
                val relativeLayout = ViewLookup.findChildView(i, rootView) as RelativeLayout?
                if (relativeLayout != null) {
                    i = R.id.found_text
                    val recyclerView = ViewLookup.findChildView(i, rootView) as RecyclerView?
                    if (recyclerView != null) {
                        i = R.id.look_around
                        val linearLayout = ViewLookup.findChildView(i, rootView) as LinearLayout?
                        if (linearLayout != null) {
                            i = R.id.no_results
                            val constraintLayout = ViewLookup.findChildView(i, rootView) as ConstraintLayout?
                            if (constraintLayout != null) {
                                i = R.id.reset_button
                                val textView = ViewLookup.findChildView(i, rootView) as TextView?
                                if (textView != null) {
                                    i = R.id.sort_by
                                    val textView2 = ViewLookup.findChildView(i, rootView) as TextView?
                                    if (textView2 != null) {
                                        val binding = SearchFilterBinding(
                                            rootView as ConstraintLayout,
                                            imageView, genericErrorView, relativeLayout, recyclerView,
                                            linearLayout, constraintLayout, textView, textView2
                                        )
                                        this.binding = binding
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the fragment-owned adapter so it no longer holds the destroyed RecyclerView.
        binding?.let { it.recyclerView.adapter = null }
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        b.filtersLayout.setOnClickListener(null)
        b.sortLayout.setOnClickListener(com.adyen.checkout.ui.core.a_2(this, 9))

        // The host must be MainActivity, and the inset becomes the list's bottom padding.
        bottomInset = (activity as MainActivity).getBottomInset(true)

        val viewModel = searchViewModel

        // Flag shared by the first two observers
        val ref = Ref.BooleanRef()

        viewModel.mainLiveData.observe(viewLifecycleOwner, Observer(BooleanRefCallback(ref, 15)))

        viewModel.actionLiveData.observe(viewLifecycleOwner, Observer(CapturingCallback(20, ref, this)))

        viewModel.eventLiveData.observe(viewLifecycleOwner, Observer(SearchFragmentCallback(this, 1)))

        viewModel.pageLoadingState.observe(viewLifecycleOwner, Observer(SearchFragmentCallback(this, 2)))

        viewModel.titleLiveData.observeValue(viewLifecycleOwner, SearchFragmentCallback(this, 3))

        viewModel.errorLiveData.observeValue(viewLifecycleOwner, SearchFragmentCallback(this, 4))

        // The MultiAdapter survives view recreation, so adding the footer again would put a second
        // footer into it.
        if (!::footerAdapter.isInitialized) {
            footerAdapter = FooterAdapter()
            adapter.addAdapter(1, footerAdapter)
        }
        // This is called before the adapter is set on the RecyclerView below, because RecyclerView
        // rejects a stable-id change once the adapter has observers.
        adapter.setHasStableIds(true)

        scrollListener = PaginationScrollListener(
            this,
            footerAdapter
        )

        adapter.clickListener = ClickListenerWrapper(ResultClickHandler(this, 0))

        listLayoutManager = SearchLayoutManager(this)

        with(binding!!.recyclerView) {
            layoutManager = listLayoutManager
            this.adapter = this@SearchFragment.adapter
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            setPadding(0, 0, 0, bottomInset)
            scrollListener?.let { addOnScrollListener(it) }
        }

        // Each new view starts from page 1 with an empty list.
        resetList()

        // A filter applied in the filter sheet afterwards loads the results anew.
        val appliedFilter = sortViewModel.searchResultsState.value
        val shownFilter = appliedFilter.value
        // The check compares by identity. The value present when observing starts is delivered at
        // once and skipped, so only a newly set filter reloads the list.
        appliedFilter.observe(viewLifecycleOwner, Observer { if (it !== shownFilter) resetList() })
    }

    fun resetList() {
        val b = binding!!
        // Scrolls back to the top before the list is emptied and reloaded.
        b.recyclerView.scrollToPosition(0)

        val viewModel = sortViewModel
        val sortOption = viewModel.filtersRepository.filter.sortOption
        val text = getString(sortOption.nameRes)
        b.sortText.setText(text)

        // Resets the paging counters so the next scroll-triggered request is page 2. Before
        // onViewCreated creates the listener, this does nothing.
        scrollListener?.let {
            it.maxItemCount = 0
            it.canLoadMore = true
            it.pageCount = 1
            it.requestPage(1)
        }

        // Both footer and result rows are cleared after page 1 has been requested.
        footerAdapter.clear()
        adapter.items.clear()
    }

    fun showErrors(errorClass: GenericErrors) {
        val b = binding!!
        with(b) {
            errorView.showErrors(errorClass)
            // Hides both the list and the empty-results layout, so only the error view remains.
            recyclerView.visibility = View.GONE
            emptyLayout.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        fun trackImpressions(fragment: SearchFragment) {
            val impressionHelper = fragment.impressionHelper
            // Entries that are not result rows become null so the list stays aligned with adapter
            // positions.
            val items = fragment.adapter.items.getAdapterItems().map { adapterItem ->
                (adapterItem as? SearchResultItem)?.item
            }

            val b = fragment.binding!!
            val recyclerView = b.recyclerView
            val layoutManager = recyclerView.layoutManager
            // This throws if the list's layout manager is not a LinearLayoutManager.
            val linearLayoutManager = layoutManager as LinearLayoutManager

            // Reports the visible rows under the search list source, with SearchFragmentCallback
            // kind 0 as the callback.
            impressionHelper.trackVisibleItems(
                items,
                linearLayoutManager,
                fragment.listType,
                null,
                0,
                SearchFragmentCallback(fragment, 0),
            )
        }
    }
}
