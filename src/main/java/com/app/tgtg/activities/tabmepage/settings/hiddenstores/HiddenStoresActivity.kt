package com.app.tgtg.activities.tabmepage.settings.hiddenstores

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.HiddenStoresBinding
import app.callbacks.UiActionHandler
import app.common.ConsumerTextWatcher
import app.common.DimensionUtils
import app.hiddenstores.HiddenStoresAdapter
import app.hiddenstores.HiddenStoresViewModel
import app.injection.ActivityInjector
import app.locationpicker.callbacks.ActionConsumer
import app.store.preview.ClickDispatcher
import app.ui.compose.ActionDispatcher
import com.app.tgtg.R
import com.app.tgtg.customview.TGTGLoadingView

/**
 * Hidden stores: the stores the user unlocked with a code, a field to enter a new code, and a
 * remove action on each store. A "code" extra (from a hidden-stores link) is entered and verified
 * at once.
 */
class HiddenStoresActivity : ActivityInjector(1) {

    lateinit var binding: HiddenStoresBinding

    val viewModel: HiddenStoresViewModel by viewModels()

    /** The view model that verifies codes; the same one that lists the stores. */
    val surveyHandler: HiddenStoresViewModel
        get() = viewModel

    /** Each row's remove action reloads the list without that store (ActionDispatcher kind 24). */
    val adapter = HiddenStoresAdapter { item -> ActionDispatcher(24, this, item).invoke() }

    fun hiddenStoresViewModel(): HiddenStoresViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HiddenStoresBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DimensionUtils.setStatusBarColor(window, this, R.color.backgroundColorLightPrimary, true)
        binding.toolbar.ivToolbarBack.setOnClickListener { finish() }

        (binding.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(this)
        (binding.recyclerView as RecyclerView).adapter = adapter
        // Submit is enabled only while the code field holds text (ActionConsumer's last kind).
        (binding.submitButton as Button).isEnabled = false
        (binding.codeInput as EditText).addTextChangedListener(
            ConsumerTextWatcher { ActionConsumer(6, binding, this).accept(it) }
        )
        (binding.submitButton as Button).setOnClickListener { UiActionHandler(11, this, binding).invoke(it) }

        viewModel.hiddenStores.observe(this) { stores ->
            (binding.loadingView as TGTGLoadingView).visibility = View.GONE
            adapter.items.clear()
            adapter.items.addAll(stores)
            adapter.notifyDataSetChanged()
            if (stores.isEmpty()) {
                showEmptyState()
            } else {
                binding.emptyView.visibility = View.GONE
                (binding.recyclerView as RecyclerView).visibility = View.VISIBLE
            }
        }
        // true: a code unlocked stores, shown in a dialog that reloads on dismiss; false: reload.
        viewModel.codeVerified.observe(this) { ClickDispatcher(this, 20).invoke(it) }

        val code = intent.getStringExtra(EXTRA_CODE)
        if (savedInstanceState == null && !code.isNullOrBlank()) {
            (binding.codeInput as EditText).setText(code)
            UiActionHandler(11, this, binding).invoke(binding.submitButton)
        } else {
            loadHiddenStores()
        }
    }

    /** Shows the loading view and fetches the hidden stores again. */
    fun loadHiddenStores() {
        (binding.loadingView as TGTGLoadingView).visibility = View.VISIBLE
        binding.emptyView.visibility = View.GONE
        viewModel.reload()
    }

    fun showEmptyState() {
        (binding.loadingView as TGTGLoadingView).visibility = View.GONE
        (binding.recyclerView as RecyclerView).visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
    }

    companion object {
        const val EXTRA_CODE = "code"

        // Compose stability marker of the class.
        const val STABILITY = 0
    }
}
