/*
 * Shows a list of favorites. onCreate inflates the page, registers back handling, and attaches the
 * adapter with its two click listeners. It then starts four collectors that observe the view
 * model: list contents, loading state, errors and navigation events. Favorites are reloaded on
 * every resume, which includes the first start. The binding has to be assigned before anything
 * else in onCreate reads it.
 */
package com.app.tgtg.activities.seltaria.favorites

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.compose.screens.BaseInjectableActivity
import app.binding.PageBinding
import com.app.tgtg.R
import app.country.LoadingController
import db.CoroutineLauncher
import favorites.ErrorStateCollector
import app.seltaria.FavoriteRemovedConsumer
import favorites.FavoritesListCollector
import favorites.FavoritesViewModel
import app.seltaria.FlashSaleAdapter
import favorites.LoadingStateCollector
import favorites.NavigationEventCollector
import app.common.DimensionUtils
import app.common.Dialogs

class SeltaRiaFavoritesListActivity :
    BaseInjectableActivity(4) {

    internal lateinit var binding: PageBinding

    internal val viewModel: FavoritesViewModel by viewModels()
    /**
     * The LoadingController is built only the first time value is read, which happens in onCreate.
     */
    internal val lazyTracker = lazy { LoadingController(this) }
    internal val adapter = FlashSaleAdapter()

    /**
     * The callback is enabled when created, so back always closes this screen instead of passing
     * to another handler.
     */
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so reading it before this assignment would throw.
        binding = PageBinding.inflateWithoutParent(layoutInflater)
        setContentView(binding.root)

        DimensionUtils.setStatusBarColor(window, this, R.color.greyish, true)
        applyWindowInsets()
        onBackPressedDispatcher.addCallback(backPressedCallback)

        lazyTracker.value.attachTo(binding.root)
        // Tapping the footer goes through the dispatcher, so it reaches backPressedCallback and
        // finishes the activity like the system back gesture.
        binding.footerView.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Both listeners use the same consumer class and differ only in their second argument.
        adapter.clickListener =
            FavoriteRemovedConsumer(
                this, 0
            )
        adapter.favoriteClickListener =
            FavoriteRemovedConsumer(
                this, 1
            )
        (binding.headerView as RecyclerView).adapter = adapter

        // Collectors run in the activity's lifecycle scope
        CoroutineLauncher.launch(
            Dialogs.lifecycleScopeOf(this), null, null,
            FavoritesListCollector(viewModel, this, null), 3
        )
        // Each collector is launched as its own coroutine with the same arguments, so one
        // collector's state flows are observed independently of the others.
        CoroutineLauncher.launch(
            Dialogs.lifecycleScopeOf(this), null, null,
            LoadingStateCollector(viewModel, this, null), 3
        )
        CoroutineLauncher.launch(
            Dialogs.lifecycleScopeOf(this), null, null,
            ErrorStateCollector(viewModel, this, null), 3
        )
        CoroutineLauncher.launch(
            Dialogs.lifecycleScopeOf(this), null, null,
            NavigationEventCollector(viewModel, this, null), 3
        )
    }

    override fun onResume() {
        super.onResume()

        // Reloading here rather than only in onCreate refreshes the list when the user returns
        // from another screen.
        viewModel.loadFavorites()
    }
}
