/*
 * Shows a help center answer as a Compose screen and records its analytics. onCreateView returns a
 * ComposeView that wraps AnswerScreen in ScreenContent. onViewCreated runs the base setup first,
 * then logs the topic screen event and sets the title from the answer.
 */
package com.app.tgtg.activities.helpdesk.ui.answer

import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import answerbase.AnswerBaseFragment
import app.compose.screens.ScreenContent

class AnswerFragment : AnswerBaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                ScreenContent {
                    AnswerScreen()
                }
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // No event is sent when the display type or its topic is null. The item type attribute is
        // null when there are no order details.
        viewModel().displayType?.topic?.let { topic ->
            viewModel().analytics.trackEvent(
                AnalyticsEvent.SCREEN_HELPCENTER_TOPIC,
                hashMapOf(
                    AnalyticsAttribute.TOPIC to topic,
                    AnalyticsAttribute.ITEM_TYPE to viewModel().getOrderDetails()?.order?.orderTypeMappedToItemTypeForTracking(),
                ),
            )
        }
        // With no answer, the title is left as it was.
        viewModel().getAnswer()?.let {
            title = getString(it.titleRes)
        }
    }
}
