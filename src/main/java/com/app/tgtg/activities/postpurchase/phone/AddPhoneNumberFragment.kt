/*
 * Shows the phone number step as an edge-to-edge Compose screen and blocks back navigation while
 * it is visible. Two coroutines started when the view is created run a state collector and an
 * error collector for this fragment. The submit action hands the entered prefix, number and error
 * state to OrderActionCallback.
 */
package com.app.tgtg.activities.postpurchase.phone

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.common.ui.OrderActionCallback
import app.compose.screens.ScreenContent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import emailstep.PostPurchaseFragment as BasePhoneFragment
import app.phone.verification.PhoneErrorCollector
import app.phone.verification.PhoneStateCollector
import app.phone.verification.PhoneViewModel
import purchaseflow.ArchiveHandler
import androidx.core.view.WindowCompat as WindowUtils

@AndroidEntryPoint
class AddPhoneNumberFragment : BasePhoneFragment() {

    val viewModel by activityViewModels<ArchiveHandler>()
    val phoneViewModel by viewModels<PhoneViewModel>()

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Consumes back presses on this step.
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as the lifecycle owner, so the dispatcher uses the
        // callback only while the fragment is started and removes it when the fragment is
        // destroyed; back works normally on the other steps.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        WindowUtils.setDecorFitsSystemWindows(requireActivity().window, false)

        // The two collectors run in separate coroutines so neither blocks the other; both are
        // cancelled when the fragment's lifecycle scope ends.
        lifecycleScope.launch {
            app.phone.verification.PhoneStateCollector(this@AddPhoneNumberFragment).run()
        }

        lifecycleScope.launch {
            app.phone.verification.PhoneErrorCollector(this@AddPhoneNumberFragment).run()
        }

        return ComposeView(requireContext()).apply {
            setContent {
                ScreenContent(this@AddPhoneNumberFragment, 18).invoke(currentComposer, 0)
            }
        }
    }

    /** The submit button's action: the number is checked and, when valid, saved on the user. */
    @Suppress("UNCHECKED_CAST")
    fun submitPhoneNumber(phonePrefix: MutableState<*>, phoneNumber: MutableState<*>, errorMessage: MutableIntState) =
        OrderActionCallback(this, phonePrefix as MutableState<String>, phoneNumber as MutableState<String>, errorMessage).invoke()
}
