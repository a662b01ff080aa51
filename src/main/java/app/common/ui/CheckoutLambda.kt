/*
 * Runs one of four callback bodies for a checkout bottom sheet, picked by the index fixed at
 * construction. Each branch casts the incoming value t to the type it expects, so a value of
 * another type throws ClassCastException. Some branches act on the sheet directly, and others
 * launch work in the sheet view model's scope.
 */
package app.common.ui

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.viewModelScope
import app.account.viewmodel.NotifyLambda
import app.account.viewmodel.VoucherToggleCoroutine
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.common.event.LoadingState
import kotlinx.coroutines.launch

class CheckoutLambda(
    val bottomSheet: CheckoutBottomSheet,
    val index: Int
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when (index) {
            0 -> {
                val dispatcher = t as OnBackPressedCallback
                bottomSheet.triggerClick()
            }
            1 -> {
                val checked = t as Boolean
                val authRepository = bottomSheet.viewModel
                // A true switch is tracked as "ON" and false as "OFF". A missing item leaves the
                // item type attribute null, and the event is sent before the toggle coroutine is
                // launched.
                val state = if (checked)
                {
                    "ON"
                }
                else
                {
                    "OFF"
                }
                val item = authRepository.item()
                authRepository.trackEvent(
                    AnalyticsEvent.TEMP_USE_VOUCHER_TOGGLE,
                    mapOf(
                        AnalyticsAttribute.SWITCH_TO_STATE to state,
                        AnalyticsAttribute.ITEM_TYPE to item?.itemTypeForTrackingValue()
                    )
                )
                authRepository.viewModelScope.launch(block = VoucherToggleCoroutine(authRepository, checked, null))
            }
            2 -> {
                // Only a content of true acts; null or false does nothing. The close event gets
                // LoadingState(false) before triggerClick runs.
                val errorMessage = (t as LoadingState).content() as Boolean?
                if (errorMessage != null && errorMessage) {
                    bottomSheet.viewModel.closeEvent.i(LoadingState(false))
                    bottomSheet.triggerClick()
                }
            }
            else -> {
                val maxNotificationId = t as Int
                val authRepository = bottomSheet.viewModel
                authRepository.viewModelScope.launch(block = NotifyLambda(authRepository, maxNotificationId, null))
            }
        }
    }
}
