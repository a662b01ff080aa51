package com.app.tgtg.activities.donations

import android.os.Bundle
import androidx.activity.T_2
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.analytics.AnalyticsEvent
import app.compose.screens.BaseInjectableActivity
import app.donation.navigation.DonationItemRoute
import app.donation.viewmodel.DonationItemViewModel
import app.ui.item2.BannerContent
import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * A charity's donation item: what it holds, its pickup and the donate action. Opened with "itemId"
 * (from a link or a payment to resume, then also "resumePaymentFlow") or with a discover bucket's
 * "donation" item. As the task root, back opens the main screen.
 */
class DonationActivity : BaseInjectableActivity(3) {

    private val backPressedCallback = T_2(this, 6)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        val itemId = itemId()
        setContent { DonationNavHost(itemId) }
    }

    /** The item to show; empty when the intent names none, which the view model reports. */
    private fun itemId(): String {
        intent.getStringExtra("itemId")?.let { return it }
        val donation = intent.extras?.get("donation") as? BasicItem
        return donation?.information?.itemId?.toString().orEmpty()
    }

    @Composable
    private fun DonationNavHost(itemId: String) {
        val navController = rememberNavController()
        NavHost(navController, startDestination = DonationItemRoute(itemId)) {
            composable<DonationItemRoute> {
                val viewModel = hiltViewModel<DonationItemViewModel>()
                BannerContent.DonationScreen(
                    viewModel,
                    // The inventory is listed on the item page itself; opening it is tracked.
                    { viewModel.trackDonationEvent(AnalyticsEvent.SCREEN_ORDER_INVENTORY) },
                    { onBackPressedDispatcher.onBackPressed() },
                )
            }
        }
    }
}
