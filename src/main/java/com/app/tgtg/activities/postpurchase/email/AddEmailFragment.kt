/*
 * Shows the email step as a Compose screen that draws edge to edge. It holds the ArchiveHandler
 * shared with PostPurchaseActivity, next to a view model scoped to this fragment alone.
 */
package com.app.tgtg.activities.postpurchase.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.compose.screens.ScreenContent
import dagger.hilt.android.AndroidEntryPoint
import app.ui.postpurchase.OrderConfirmedViewModel as AddEmailViewModel
import emailstep.PostPurchaseFragment
import purchaseflow.ArchiveHandler
import androidx.core.view.WindowCompat as WindowUtils

@AndroidEntryPoint
class AddEmailFragment : PostPurchaseFragment() {

    /**
     * activityViewModels returns the instance PostPurchaseActivity created, so the step state is
     * shared rather than duplicated.
     */
    private val viewModel by activityViewModels<ArchiveHandler>()
    private val emailViewModel by viewModels<AddEmailViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false lets the window content draw behind the system bars.
        WindowUtils.setDecorFitsSystemWindows(requireActivity().window, false)
        return ComposeView(requireContext()).apply {
            setContent { ScreenContent(this@AddEmailFragment, 16).invoke(currentComposer, 0) }
        }
    }
}
