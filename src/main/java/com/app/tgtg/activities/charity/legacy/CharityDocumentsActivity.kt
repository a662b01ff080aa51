package com.app.tgtg.activities.charity.legacy

import android.os.Bundle
import androidx.activity.T_2
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.CharityDocumentsBinding
import app.charity.CharityDocumentsViewModel
import app.charity.DocumentObserver
import app.charity.FileLoadContinuation
import app.common.DimensionUtils
import app.compose.screens.BaseInjectableActivity
import app.deeplink.DeepLinkHandler
import kotlinx.coroutines.launch

/**
 * Shows the first page of a charity pickup document when no app on the device opens the file.
 * Opened by the charity order screen with "URL", "TYPE" (a DocumentType) and "ORDER_ID"; the view
 * model reads them from its saved state.
 */
class CharityDocumentsActivity : BaseInjectableActivity(1) {

    val viewModel: CharityDocumentsViewModel by viewModels()

    lateinit var binding: CharityDocumentsBinding

    private val backPressedCallback = T_2(this, 5)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CharityDocumentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DimensionUtils.setStatusBarColor(window, this, android.R.color.white, true)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        binding.ivToolbarBack.setOnClickListener { DeepLinkHandler(this, 4).invoke(it) }

        // 0 shows an image url, 1 the rendered page, 2 an error (which closes the screen).
        viewModel.downloadLiveData.observe(this, DocumentObserver(this, 0))
        viewModel.fileLiveData.observe(this, DocumentObserver(this, 1))
        viewModel.documentLiveData.observe(this, DocumentObserver(this, 2))

        val type = viewModel.type
        if (type != null) {
            // The stored copy is rendered; a missing file is reported through documentLiveData.
            val file = viewModel.repository.findDocument(type, viewModel.orderId)
            lifecycleScope.launch { FileLoadContinuation(file, viewModel).load() }
        } else {
            viewModel.url?.let { viewModel.downloadLiveData.value = it }
        }
    }
}
