/*
 * Shows the help center questions for an order category as a Compose screen. onCreateView wraps
 * QuestionScreen in ScreenContent. onViewCreated logs a category screen event and sets the title
 * from the order details.
 */
package com.app.tgtg.activities.helpdesk.ui.question

import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.compose.screens.ScreenContent
import questionbase.QuestionBaseFragment

class QuestionFragment : QuestionBaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                ScreenContent {
                    QuestionScreen()
                }
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The event is always sent, and category and item type become null when order details are
        // missing.
        viewModel().run {
            analytics.trackEvent(
                AnalyticsEvent.SCREEN_HELPCENTER_CATEGORY,
                hashMapOf(
                    AnalyticsAttribute.CATEGORY to getOrderDetails()?.category?.label(),
                    AnalyticsAttribute.ITEM_TYPE to getOrderDetails()?.order?.orderTypeMappedToItemTypeForTracking(),
                ),
            )
        }
        // The `!!` requires order details to be present. HelpCenterActivity opens this screen as
        // its start destination only when they are non-null.
        title = getString(viewModel().getOrderDetails()!!.titleRes)
    }
}
