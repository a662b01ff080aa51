/*
 * Records that the current referral popup was shown. It stops quietly if the referral, its popup
 * details or the notification id is null. Otherwise it marks the notification shown, turns off the
 * popup flag and saves the referral into the user settings.
 */
package app.discover3

import app.discover.DiscoverViewModel as VoteHandler
import kotlinx.coroutines.CoroutineScope

class ReferralPopupCoroutine(
    private val viewModel: VoteHandler,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = show()

    internal suspend fun show() {
        val currentReferral =
            viewModel.currentReferral() ?: return
        val popupDetails =
            currentReferral.c2cReferralPopupDetails ?: return
        val notificationId =
            popupDetails.notificationId ?: return
        val userRepository = viewModel.userRepository
        userRepository.markNotificationShown(notificationId)
        // The flag is cleared before the referral is stored in settings, so the saved referral
        // carries it as false.
        currentReferral.c2cReferralPopupDetails?.c2cReferralPopupShouldShow = false
        val settings = userRepository.getSettings()
        settings.mobileC2CReferral = currentReferral
        userRepository.saveSettings(settings, false)
    }
}
