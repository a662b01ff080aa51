/*
 * Shows the help center topic list as a Compose screen. onViewCreated logs the screen and sets a
 * fixed help desk title.
 */
package com.app.tgtg.activities.helpdesk.ui.topic

import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.compose.screens.ScreenContent
import com.app.tgtg.R
import topicbase.TopicBaseFragment

class TopicFragment : TopicBaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                ScreenContent {
                    TopicScreen()
                }
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Screen tracking runs on every view creation, so returning to this fragment logs it
        // again.
        viewModel().analytics.trackScreen(AnalyticsEvent.SCREEN_HELPCENTER)
        title = getString(R.string.account_help_desk)
    }
}
