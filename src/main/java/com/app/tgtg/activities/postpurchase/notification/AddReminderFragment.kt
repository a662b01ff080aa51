/*
 * Shows the reminder step as an edge-to-edge Compose screen and owns the launcher for a
 * multi-permission request, whose result goes to PermissionResultCallback. Each time the fragment
 * resumes, the reminder view model refreshes its permission state and reminder observation.
 */
package com.app.tgtg.activities.postpurchase.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.compose.screens.ScreenContent
import callbacks.PermissionResultCallback
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions as PermissionContract
import purchaseflow.ArchiveHandler
import emailstep.PostPurchaseFragment as BaseReminderFragment
import reminderstep.SubscriptionHandler
import androidx.core.view.WindowCompat as WindowUtils

@AndroidEntryPoint
class AddReminderFragment : BaseReminderFragment() {

    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    val viewModel by activityViewModels<ArchiveHandler>()
    val reminderViewModel by viewModels<SubscriptionHandler>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate keeps this ahead of the fragment being started, as the result
        // API requires; the field is lateinit, so it must not be used before this runs.
        permissionLauncher = registerForActivityResult(
            PermissionContract(),
            PermissionResultCallback(this)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        WindowUtils.setDecorFitsSystemWindows(requireActivity().window, false)
        return ComposeView(requireContext()).apply {
            setContent {
                ScreenContent(this@AddReminderFragment, 17).invoke(currentComposer, 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, a change made in a permission dialog or in system
        // settings is read again when the user comes back.
        reminderViewModel.updatePermissions()
        reminderViewModel.observeReminder()
    }
}
