/*
 * Builds a composable that shows the voucher-earned popup once, filled from the referral response
 * held in the discover view model. Its own remembered flag starts true. Dismissing or pressing
 * activate sets the flag false, which removes the popup on the next recomposition. A missing
 * response or missing reward details give an empty expiration string before formatting.
 */
package app.discover3

import app.discover3.DiscoverFragment as FragmentDiscover
import app.analytics.AnalyticsEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.common.toFormattedDate
import popup.VoucherEarnedPopup
import velraTix.formatPrice

@Suppress("UnstableCollections")
internal fun referralRewardPopup(fragment: FragmentDiscover, rewardMode: Int): @Composable () -> Unit = {
    val isPopupDisplayed: MutableState<Boolean> = remember { mutableStateOf(true) }
    if (isPopupDisplayed.value) {
        val viewModel = fragment.discoverViewModel
        val expirationDateTimeOffSet =
            viewModel.getReferralResponse()?.c2cReferralRewardDetails?.lastAchievedRewardExpiresAtUtc.orEmpty()

        val expirationDate = expirationDateTimeOffSet.toFormattedDate()
        val priceString = viewModel.getReferralResponse()?.c2cReferralRewardDetails?.c2cReferralRewardPrice.formatPrice(1)
        VoucherEarnedPopup(
            expirationDate = expirationDate,
            mode = rewardMode,
            rewardPrice = priceString,
            onDismiss = { isPopupDisplayed.value = false },
            onActivateClick = {
                isPopupDisplayed.value = false
            },
        )

        // Keyed on Unit, the screen event fires once each time the popup enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.analyticsHandler.trackEvent(AnalyticsEvent.SCREEN_VOUCHER_EARNED_POPUP)
        }
    }
}
