/*
 * Shows a horizontal strip of nearby store items and logs impressions for the rows on screen.
 * setData drops the entry matching the module's item, installs an adapter that routes favorite
 * taps to onFavoriteClick, and logs the first visible rows. Later horizontal scrolls log again,
 * except the first one after setup. Events from the ImpressionHelper given to setData go to
 * impressionListener, and logVisibleImpressions needs setData to have built the adapter first.
 */
package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ImpressionEvent
import app.analytics.ImpressionSource
import app.binding.NearByStoresModuleBinding
import com.app.tgtg.R
import app.common.ImpressionHelper
import com.app.tgtg.model.remote.item.response.BasicItem as DiscoverItem
import com.app.tgtg.activities.itemview.modules.ModuleView
import com.app.tgtg.activities.itemview.modules.NearByStoresAdapter
import extensions.isNotNullOrEmpty
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.Item

class NearByStoresModuleViewExp : ModuleView {
    private lateinit var adapter: NearByStoresAdapter
    lateinit var impressionHelper: ImpressionHelper
    private val impressionSource = ImpressionSource.RECOMMENDATIONS
    /**
     * Starts true, so the first horizontal scroll only clears it; setting it back to true skips
     * the next one as well.
     */
    var initImpression: Boolean = true

    var impressionListener: ((ImpressionEvent) -> Unit)? = null
    var onCloseButtonClicked: (() -> Any?)? = null

    var binding = NearByStoresModuleBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    var onFavoriteClick: ((item: DiscoverItem) -> Unit)? = null

    val data: List<Item>?
        get() = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        // horizontal orientation, not reversed
        binding.itemList.layoutManager = LinearLayoutManager(context, 0, false)
        // The callback's return value is ignored, and nothing happens while it is null.
        binding.closeButton.setOnClickListener { onCloseButtonClicked?.invoke() }
    }

    fun setData(
        data: List<BasicItem>,
        impressionHelper: ImpressionHelper,
    ) {
        this@NearByStoresModuleViewExp.impressionHelper = impressionHelper
        // Keeps every entry whose itemId differs from the current item's; if item is null, only
        // entries with a null itemId are dropped.
        data.filterNot { it.information.itemId == item?.information?.itemId }.let {
            // With an empty result nothing is set up: no adapter, scroll listener, texts or
            // impressions.
            if (it.isNotNullOrEmpty()) {
                adapter = NearByStoresAdapter(
                    items = it,
                    itemClickCallback = { favorite -> onFavoriteClick?.invoke(favorite) },
                )
                binding.itemList.adapter = adapter

                binding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // DEFAULT_INDEX is 0, so callbacks with no horizontal movement, such as
                        // vertical-only ones, log nothing and leave initImpression unchanged.
                        if (dx == DEFAULT_INDEX) return

                        if (initImpression.not()) {
                            logVisibleImpressions()
                        } else {
                            initImpression = false
                        }
                    }
                })

                binding.textViewTitle.text = context.getText(R.string.near_by_stores_title)
                binding.topText.text = context.getText(R.string.near_by_stores_description)
                // If the list has not been laid out yet, both positions are NO_POSITION and this
                // call returns without logging.
                logVisibleImpressions()
            }
        }
    }

    fun logVisibleImpressions() {
        val layoutManager = binding.itemList.layoutManager as LinearLayoutManager

        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()

        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION || first > last) {
            return
        }

        val items = adapter.items

        impressionHelper.logImpressions(
            items = items,
            layoutManager = layoutManager,
            impressionSource = impressionSource,
            viewCallback = { event -> impressionListener?.invoke(event) }
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
