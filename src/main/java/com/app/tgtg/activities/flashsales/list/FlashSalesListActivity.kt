package com.app.tgtg.activities.flashsales.list

import android.os.Bundle
import androidx.activity.T_2
import androidx.activity.viewModels
import androidx.core.util.Consumer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ImpressionSource
import app.binding.FlashSalesListBinding
import app.common.DimensionUtils
import app.common.ImpressionHelper
import app.compose.screens.BaseInjectableActivity
import app.country.LoadingController
import app.di.ActivityLauncher
import app.seltaria.FlashSaleAdapter
import app.seltaria.HistoryHandler
import app.seltaria.SeltaRiaObserver
import app.seltaria.loadFavorites
import app.seltaria.observeFlag
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import kotlinx.coroutines.launch

/**
 * All flash sales of one discover bucket. Opened with "FILLER_TYPE" (the bucket), "DISPLAY_TYPE"
 * and "TITLE"; the title shown is the bucket's own once it has loaded.
 */
class FlashSalesListActivity : BaseInjectableActivity(6) {

    lateinit var impressionHelper: ImpressionHelper

    lateinit var binding: FlashSalesListBinding

    val viewModel: HistoryHandler by viewModels()

    internal val adapter = FlashSaleAdapter()

    /** Created on first use, because LoadingController needs the activity. */
    val lazyTracker: LoadingController by lazy { LoadingController(this) }

    private val backPressedCallback = T_2(this, 8)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FlashSalesListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DimensionUtils.setStatusBarColor(window, this, android.R.color.white, true)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        binding.ivToolbarBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.title.text = intent.getStringExtra("TITLE")

        adapter.clickListener = Consumer<FlashSalesItem> { item -> openItem(item) }
        adapter.favoriteClickListener = Consumer<FlashSalesItem> { item -> viewModel.toggleFavorite(item) }
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) trackImpressions()
                }
            }
        )

        // 0 shows the bucket, 1 its items, 2 the loading state, 3 closes the screen.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.loadFavorites(this@FlashSalesListActivity) }
                launch {
                    viewModel.observeFlag(this@FlashSalesListActivity)
                }
                launch { viewModel.loading.collect(SeltaRiaObserver(this@FlashSalesListActivity, 2)) }
                launch { viewModel.closeScreen.collect(SeltaRiaObserver(this@FlashSalesListActivity, 3)) }
            }
        }
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        // The list is laid out again after an item screen, so what shows is tracked again.
        binding.recyclerView.post { trackImpressions() }
    }

    override fun onDestroy() {
        super.onDestroy()
        lazyTracker.hide()
    }

    private fun openItem(item: FlashSalesItem) {
        ActivityLauncher.startItemActivity(
            SeltaRiaItemActivity::class.java,
            this,
            item.information.itemId,
            origin = "FLASH_SALES",
            fillerType = viewModel.fillerType,
        )
    }

    /** Records the flash sales that are on screen, each once; the helper keeps the impressions. */
    private fun trackImpressions() {
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        impressionHelper.trackVisibleItems(
            adapter.items,
            layoutManager,
            ImpressionSource.BUCKET,
            viewModel.fillerType,
            0,
        ) { }
    }
}
