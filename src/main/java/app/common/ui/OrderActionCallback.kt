/*
 * One callback class runs one of six actions chosen by kind, reading its four untyped slots with
 * unchecked casts, so each caller must fill the slots in the layout that its kind's branch
 * expects. Kind 0 either opens payment method selection or moves checkout forward. Kind 1 reports
 * and submits two optional answers. Kind 2 opens a stored charity document or downloads it. Kind 3
 * forwards an order id and two strings, and kind 4 validates and saves a phone number. Any other
 * kind clears focus and launches a coroutine that goes back a question page.
 */
package app.common.ui

import android.content.IntentFilter
import android.os.Build
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.order.viewmodel.CharityDownloadCoroutine
import app.charity.orderview.DownloadCompleteReceiver
import app.charity.DocumentType
import app.order.ui2.OrderDetailView
import app.phone.verification.PhoneNumberSaver
import app.rating.questions.RetreatQuestionPage
import app.validation.isInvalidPhoneNumber
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.activities.postpurchase.phone.AddPhoneNumberFragment
import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment
import com.app.tgtg.model.remote.OrderId
import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The slots have no fixed meaning; each branch of invoke casts them, so a wrong type or order
 * fails with ClassCastException only when the callback runs.
 */
class OrderActionCallback(
    val kind: Int,
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
) : () -> Unit {

    /**
     * Builds a kind 4 callback, putting phonePrefix in the first slot and the fragment in the
     * second, which is the order branch 4 casts them in.
     */
    constructor(
        fragment: AddPhoneNumberFragment,
        phonePrefix: MutableState<String>,
        phoneNumber: MutableState<String>,
        errorMessage: MutableIntState,
    ) : this(4, phonePrefix, fragment, phoneNumber, errorMessage)

    /**
     * Builds a kind 1 callback; the first answer goes to the first slot and onAction to the
     * second, matching the casts in branch 1.
     */
    constructor(
        onAction: (String) -> Unit,
        onSubmit: (String?, String?) -> Unit,
        firstAnswer: MutableState<String>,
        secondAnswer: MutableState<String>,
    ) : this(1, firstAnswer, onAction, onSubmit, secondAnswer)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val showPaymentMethods = first as MutableState<Boolean>
                val screen = second as CheckoutBottomSheet
                val selectedMethod = third as State<PaymentMethods?>
                val isProcessing = fourth as State<Boolean>
                // The payment sheet opens only when no method is selected and nothing is
                // processing; for example, a null method while processing goes to the else branch
                // and continues checkout.
                if (selectedMethod.value == null && !isProcessing.value) {
                    showPaymentMethods.value = true
                    screen.viewModel.trackEvent(
                        AnalyticsEvent.ACTION_SELECT_OTHER_PAYMENT_METHOD,
                        Dc.b0_2.f(Pair(AnalyticsAttribute.ITEM_TYPE, screen.viewModel.item?.itemTypeForTrackingValue())),
                    )
                } else {
                    // continueCheckout receives the sheet and is called before completeCheckout.
                    screen.viewModel.continueCheckout(screen)
                    screen.viewModel.completeCheckout()
                }
            }
            1 -> {
                val onAction = second as (String) -> Unit
                val onSubmit = third as (String?, String?) -> Unit
                val firstAnswer = first as MutableState<String>
                val secondAnswer = fourth as MutableState<String>
                // "skip" is reported only when both answers are empty; for example, first "" and
                // second "x" reports "answer" and then submits (null, "x").
                if (firstAnswer.value.length == 0 && secondAnswer.value.length == 0) {
                    onAction("skip")
                } else {
                    onAction("answer")
                }
                // Empty answers are submitted as null.
                val value = firstAnswer.value
                val answer = if (value.length <= 0) null else value
                val value1 = secondAnswer.value
                onSubmit(answer, if (value1.length > 0) value1 else null)
            }
            2 -> {
                val view = first as OrderDetailView
                val url = second as String
                val type = third as DocumentType
                val orderId = fourth as String
                // The view must be hosted by a CharityOrderActivity, or this cast throws.
                val activity = view.context as CharityOrderActivity
                val viewModel = activity.viewModel
                // Uses an already stored copy if there is one, otherwise downloads the document.
                val file = try {
                    // Any exception while looking up the stored file counts as no stored file, so
                    // the download path runs instead.
                    viewModel.fileManager.getFile(type, viewModel.downloadDirectory())
                } catch (e: Exception) {
                    null
                }
                if (file != null) {
                    activity.openDocument(file, url, type, orderId)
                } else {
                    // The tracker is shown on the content container before the download starts.
                    activity.tracker.show(activity.binding.contentContainer)
                    val receiver = DownloadCompleteReceiver(activity, type, url, orderId)
                    activity.additionalInfoReceiver = receiver
                    // The download-complete receiver is registered before the download is
                    // launched, so a completion broadcast cannot arrive before anything listens
                    // for it; API 33 and above take a separate registration path.
                    if (Build.VERSION.SDK_INT >= 33) {
                        com.adyen.checkout.ui.core.internal.ui.view.f_2.r(
                            activity,
                            receiver,
                            IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"),
                        )
                    } else {
                        activity.registerReceiver(receiver, IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"))
                    }
                    val downloadViewModel = activity.viewModel
                    // The download runs on Dispatchers.IO inside viewModelScope, so it is
                    // cancelled with the view model rather than with this callback.
                    downloadViewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = CharityDownloadCoroutine(downloadViewModel, type, url, orderId),
                    )
                }
            }
            3 -> {
                val callback = first as (OrderId, String, String) -> Unit
                // The second slot is wrapped in an OrderId; the third and fourth are passed
                // through as plain strings.
                callback(OrderId(second as String), third as String, fourth as String)
            }
            4 -> {
                val fragment = second as AddPhoneNumberFragment
                val phonePrefix = first as MutableState<String>
                val phoneNumber = third as MutableState<String>
                val errorMessage = fourth as MutableIntState
                var prefix = phonePrefix.value
                // A prefix without a leading plus gets one, so "45" becomes "+45" while "+45"
                // stays the same.
                if (!prefix.startsWith("+")) {
                    prefix = "+$prefix"
                }
                if (phoneNumber.value.length > 0) {
                    // Validation checks prefix and number joined, for example "+45" and "12345678"
                    // give "+4512345678".
                    if (isInvalidPhoneNumber(prefix + phoneNumber.value)) {
                        errorMessage.intValue = 2132019044
                    } else {
                        val viewModel = fragment.phoneViewModel
                        val number = phoneNumber.value
                        // The previous country code and number are read before the user object is
                        // overwritten, so the saver receives both the updated data and the old
                        // values.
                        val data = viewModel.userRepository.getUser()
                        val phoneCountryCode = data.phoneCountryCode
                        val oldPhoneNumber = data.phoneNumber
                        data.phoneCountryCode = prefix
                        data.phoneNumber = number
                        // Saving runs on Dispatchers.IO in the phone view model's scope.
                        viewModel.viewModelScope.launch(
                            Dispatchers.IO,
                            block = PhoneNumberSaver(viewModel, data, phoneCountryCode, oldPhoneNumber),
                        )
                    }
                } else {
                    // An empty number sets the same error value as an invalid one, without running
                    // validation.
                    errorMessage.intValue = 2132019044
                }
            }
            else -> {
                val focusManager = first as FocusManager
                val scope = second as CoroutineScope
                val fragment = third as RatingQuestionsFragment
                val pagerState = fourth as J.O_2
                // Focus is cleared before the page coroutine starts in the passed scope.
                focusManager.clearFocus()
                scope.launch(block = RetreatQuestionPage(fragment, pagerState))
            }
        }
    }
}
