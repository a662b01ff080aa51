package com.app.tgtg.activities.storeview

import android.content.Intent
import android.os.Bundle
import androidx.activity.T_2
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.EventTrackingManager
import app.binding.StoreViewBinding
import app.common.DimensionUtils
import app.compose.screens.BaseInjectableActivity
import app.country.LoadingController
import app.store.preview.ItemViewModelRefreshAction
import app.store.preview.StoreFetchCoroutine
import app.store.preview.StoreViewCallback
import app.store.preview.StoreViewModel
import app.storeitems.StoreBaseLayout
import app.storeitems.StoreMapRowView
import kotlinx.coroutines.launch

/**
 * The full page of one store: its logo, name and distance, then its modules (address, flash
 * sales, bags, map, website). Opened with "storeId" (a StoreId), "displayType", "fillerType" and
 * "openedFrom", which the view model reads from its saved state.
 */
class StoreViewActivity : BaseInjectableActivity(23) {

    val viewModel: StoreViewModel by viewModels()

    lateinit var binding: StoreViewBinding

    var loadingController: LoadingController? = null

    /** Mirrors the pull-to-refresh spinner. */
    var isRefreshing: Boolean
        get() = binding.swipeRefresh.isRefreshing
        set(value) {
            binding.swipeRefresh.isRefreshing = value
        }

    /** The page's modules, rebuilt each time the store loads. */
    var modules: ArrayList<StoreBaseLayout> = ArrayList()

    var mapRowView: StoreMapRowView? = null

    var adapter: ItemViewModelRefreshAction? = null

    /** The store page's event tracking, as the module callbacks reach it. */
    val offlineHandler: StoreTracker by lazy { StoreTracker(viewModel.eventTrackingManager) }

    private val backPressedCallback = T_2(this, 24)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StoreViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DimensionUtils.setStatusBarColor(window, this, android.R.color.white, true)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        mapRowView = StoreMapRowView(this)
        loadingController = LoadingController(this).also { it.show(binding.root) }

        binding.ivToolbarBack.setOnClickListener { StoreViewCallback(this, 3).invoke(it) }
        binding.actionButton.setOnClickListener { shareStore() }
        binding.swipeRefresh.setOnRefreshListener { fetchStore() }

        viewModel.storeInfo.observe(this) { StoreViewCallback(this, 0).invoke(it) }
        // A store that cannot be loaded is reported and the page is left.
        viewModel.storeError.observe(this) { error -> if (error != null) StoreViewCallback(this, 1).invoke(false) }
        // Without a location the distance means nothing, so it is hidden.
        StoreViewCallback(this, 2).invoke(!viewModel.locationManager.isEnabled)

        viewModel.eventTrackingManager.trackScreen(
            AnalyticsEvent.SCREEN_STORE_PREVIEW,
            mapOf(
                AnalyticsAttribute.STORE_ID to viewModel.storeId,
                AnalyticsAttribute.OPENED_FROM to viewModel.openedFrom,
            ),
        )
        fetchStore()
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingController?.hide()
    }

    private fun fetchStore() {
        lifecycleScope.launch { StoreFetchCoroutine(viewModel).invoke() }
    }

    /** Shares the store's name with its website or address. */
    private fun shareStore() {
        val store = viewModel.storeInfo.value ?: return
        val text = listOfNotNull(
            store.storeNameAndBranch,
            store.website ?: store.storeLocation.address.streetAddress,
        ).joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(intent, store.storeName))
    }

    /** Tracks the events of the store page. */
    class StoreTracker(val eventTracker: EventTrackingManager)
}
