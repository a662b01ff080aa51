/*
 * Shows one discover bucket as a RecyclerView list. onCreate reads the intent extras and takes one
 * of two paths: with FILLER_TYPE it observes SearchHandler's LiveData and asks it to load;
 * otherwise it picks the bucket from IconResources and calls setupContent directly. setupContent
 * rebuilds the adapter rows from bucket and displayType, then connects the layout manager and a
 * scroll listener to trackImpressions. The impressionPending flag links setupContent and
 * onLayoutCompleted, so the first impression report waits until a layout pass shows visible rows.
 */
package com.app.tgtg.activities.tabdiscover.browsebuckets

import B7.PageBinding
import E6.BrowseBucketFlow
import E6.BucketAction
import E6.FavoriteChangeHandler
import E6.HeaderItem
import search.SearchHandler
import stores.StoreItem as StoreInfoItem
import app.compose.screens.BaseInjectableActivity
import O7.DisplayType
import app.item.card.ItemListAdapter
import app.discover3.ResultClickHandler
import app.analytics.ImpressionSource
import app.common.DimensionUtils
import app.common.ImpressionHelper
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import javax.inject.Inject
import app.screens.IconResources
import kotlin.math.min
import kotlinx.coroutines.launch
import lc.AdapterCallback
import mc.AdapterItem
import app.common.ViewExtensions
import r2.FunctionObserver
import app.country.LoadingController

class BrowseBucketActivity : BaseInjectableActivity(24) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var impressionHelper: ImpressionHelper

    lateinit var binding: PageBinding

    val viewModel: SearchHandler by viewModels()

    @Inject
    lateinit var helper: LoadingController

    var displayType: String? = ""
    var fillerType: String? = ""
    private var title: String? = ""
    var enterFrom: String? = null
    var bucket: DiscoverBucket? = null
    private val adapter = AdapterCallback()
    /**
     * True while the first impression report is still owed. onLayoutCompleted clears it once rows
     * are visible, and setupContent sets it again when nothing is laid out yet.
     */
    private var impressionPending = true

    /**
     * Enabled from the start, so back always finishes this activity; onDestroy removes it.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DimensionUtils.applyWindowStyle(window, this, R.color.white, true)
        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        title = intent.getStringExtra("TITLE")
        displayType = intent.getStringExtra("DISPLAY_TYPE")
        enterFrom = intent.getStringExtra("enter_from")

        // Read into a local so the null check below smart-casts it for load.
        val fillerType = intent.getStringExtra("FILLER_TYPE")
        this.fillerType = fillerType

        // A filler type routes content through SearchHandler. Its items, error, loading and empty
        // streams are each observed with a BucketAction bound to this activity, and then load is
        // called with the type.
        if (fillerType != null) {
            viewModel.apply {
                itemsLiveData.observe(
                    this@BrowseBucketActivity,
                    FunctionObserver(23, BucketAction(this@BrowseBucketActivity, 2))
                )

                errorLiveData.observe(
                    this@BrowseBucketActivity,
                    FunctionObserver(23, BucketAction(this@BrowseBucketActivity, 3))
                )

                loadingLiveData.observe(
                    this@BrowseBucketActivity,
                    FunctionObserver(23, BucketAction(this@BrowseBucketActivity, 4))
                )

                ViewExtensions.observeIn(
                    emptyLiveData,
                    this@BrowseBucketActivity,
                    BucketAction(this@BrowseBucketActivity, 5)
                )
            }

            viewModel.load(fillerType)
        } else {
            val type = displayType
            // The bucket is taken only when displayType equals IconResources.bucketDisplayType
            // exactly, because ignoreCase is false. Any other or null type leaves bucket null, and
            // setupContent then builds rows from nothing.
            bucket = if (type != null && IconResources.bucketDisplayType.equals(type, false)) IconResources.bucket else null
            setupContent()
        }

        val closeBtn = binding.titleText.ivToolbarBack
        ViewExtensions.onClick(closeBtn, BucketAction(this, 1))
        binding.titleText.labelText.text = title

        // Runs BrowseBucketFlow in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(block = BrowseBucketFlow(this, null))
        setupAppBarScroll(binding.appBarLayout, binding.rvView)
    }

    fun setupContent() {
        binding.titleText.labelText.text = bucket?.bucketTitle
        binding.overlayView.visibility = View.GONE

        // Old rows are cleared first; if displayType is null, the let block is skipped and the
        // list stays empty.
        adapter.items.clear()
        displayType?.let { type ->
            val newItems = mutableListOf<AdapterItem>()

            // LOGO_ONLY lists the bucket's stores and always puts a description header at index 0,
            // even when description is null.
            if (type == "LOGO_ONLY") {
                bucket?.stores?.takeIf { it.isNotEmpty() }?.forEach {
                    newItems += StoreInfoItem(it)
                }
                newItems.add(
                    0,
                    HeaderItem(bucket?.description, -1)
                )
            } else {
                bucket?.items
                    ?.toList()
                    ?.takeIf { it.isNotEmpty() }
                    ?.forEach {
                        newItems += ItemListAdapter(it, FavoriteChangeHandler(this))
                    }
                // In this branch, the description header is added only for a non-empty
                // description, at index 0 above the items.
                bucket?.description
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        newItems.add(
                            0,
                            HeaderItem(it, -1)
                        )
                    }
                // Except for CHARITY, a show-all header goes at index min(4, size). With a
                // description and 10 items (11 rows), it lands at 4, after the header and three
                // items; with 2 items and no description, it is appended at index 2.
                if (type != "CHARITY")
                    newItems.add(
                        min(4, newItems.size),
                        HeaderItem(
                            getString(R.string.title_show_all_bucket_result),
                            R.drawable.ic_item_like
                        )
                    )
            }
            adapter.items.replaceAll(newItems)
        }

        adapter.onResultClick = DisplayType(ResultClickHandler(this, 1))
        with(binding.rvView) {
            adapter = this@BrowseBucketActivity.adapter

            layoutManager =
                object : LinearLayoutManager(this@BrowseBucketActivity) {
                    // Tracks impressions once a layout pass shows visible items.
                    override fun onLayoutCompleted(state: RecyclerView.State) {
                        super.onLayoutCompleted(state)
                        // Reports at most once per pending flag. It returns until a layout has at
                        // least one visible row (last is -1 when none is visible), then clears the
                        // flag and reports.
                        if (!impressionPending) return
                        val first = findFirstVisibleItemPosition()
                        val last = findLastVisibleItemPosition()
                        if (last < 0 || last - first + 1 <= 0) return
                        impressionPending = false
                        trackImpressions()
                    }
                    override fun generateDefaultLayoutParams() =
                        RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT
                        )
                }

            // Every scroll event reports the visible rows again, passing the whole list and the
            // layout manager each time.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    trackImpressions()
                }
            })
        }

        // Empties the helper's tracked set for the rebuilt rows. Rows already laid out are
        // reported now; otherwise the report waits for onLayoutCompleted through
        // impressionPending.
        impressionHelper.trackedItems.clear()
        val layoutManager =
            binding.rvView.layoutManager as LinearLayoutManager
        if (layoutManager.findFirstVisibleItemPosition() > RecyclerView.NO_POSITION) {
            trackImpressions()
        } else {
            impressionPending = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        onBackPressedCallback.remove()
    }

    private fun trackImpressions() {
        val items = adapter.items.adapterItems
        // Maps every row to its item, or to null for non-item rows such as headers and store rows,
        // so list indices still match the adapter positions the layout manager reports.
        val entries = items.map { (it as? ItemListAdapter)?.item }

        val layoutManager =
            binding.rvView.layoutManager as LinearLayoutManager
        impressionHelper.trackVisibleItems(
            entries,
            layoutManager,
            ImpressionSource.BUCKET,
            null,
            0,
            BucketAction(this, 0)
        )
    }
}
