/*
 * Handles the outcome of a biometric prompt shown before paying with a stored payment method. A
 * cancel through the negative button selects that method and records a failed-biometrics event,
 * and other errors are only logged. On success it gathers the price, order, item, voucher and key
 * data from the fragment's view models. It then launches PaymentRequestCoroutine in the biometrics
 * view model's scope.
 */
package app.common.ui

import androidx.biometric.BiometricPrompt
import androidx.lifecycle.viewModelScope
import com.adyen.checkout.components.core.PaymentMethod
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PriceSpecification
import app.account.viewmodel.PaymentRequestCoroutine
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import logging.Logger
import java.security.KeyPair
import java.security.PrivateKey
import kotlinx.coroutines.launch
import org.json.JSONObject

class PaymentAuthCallback(
    val paymentFragment: PaymentFragment,
    val paymentMethod: PaymentMethods
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errCode: Int, errString: CharSequence) {
        // 13: the user pressed the prompt's negative button
        if (13 == errCode) {
            paymentFragment.biometricsViewModel.selectPaymentMethod(paymentMethod)
            val biometricsViewModel = paymentFragment.biometricsViewModel
            biometricsViewModel.trackEvent(
                AnalyticsEvent.DEBUG_ADYEN_BIOMETRICS_FAILED,
                mapOf(AnalyticsAttribute.REASON to "Cancelled")
            )
        } else {
            // Every error code except 13 ends here, with no analytics event and no method
            // selection.
            paymentFragment.logPaymentError("Payments - onAuthenticationError")
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // The fragment is notified before any check, so it hears of success even when the request
        // below is dropped for a missing price or order id.
        paymentFragment.onBiometricsSucceeded()
        val priceSpecification = paymentFragment.paymentViewModel.displayBreakdown.state.value as PriceSpecification?
        val price = priceSpecification?.total
        if (price == null) {
            paymentFragment.showError("totalPrice is null")
            return
        }
        val orderId = paymentFragment.paymentViewModel.orderId()
        if (orderId != null) {
            val biometricsViewModel = paymentFragment.biometricsViewModel
            val item = paymentFragment.paymentViewModel.item()
            val itemType = if (item != null)
            {
                item.itemTypeForTrackingValue()
            }
            else
            {
                null
            }
            val item2 = paymentFragment.paymentViewModel.item()
            val windowStart = if (item2 != null)
            {
                item2.pickupInterval
            }
            else
            {
                null
            }
            // Each step is null when the one before it is, so an item with no pickup interval
            // gives a null window start.
            val first = if (windowStart != null)
            {
                windowStart.pickupWindowStartSecond
            }
            else
            {
                null
            }
            // The cast is non-nullable, so the voucher flag must hold a value by the time
            // authentication succeeds, or this line throws.
            val booleanValue = paymentFragment.paymentViewModel.useVoucherSet.state.value as Boolean
            val voucherUsageWithPrice = (paymentFragment.paymentViewModel.displayBreakdown.state.value as PriceSpecification?)?.voucherWithPriceMap
            val cardIdentifier = paymentMethod.cardIdentifier!!
            val keyStore = biometricsViewModel.keyStoreManager.keyStore
            // The key pair joins the private key and the certificate's public key stored under the
            // card identifier. If either is missing, or the keystore throws, keyPair is null and
            // the request still launches with it.
            val keyPair = try {
                val entryAlias = keyStore.getKey(cardIdentifier, null) as PrivateKey?
                val certificate = keyStore.getCertificate(cardIdentifier)
                val public = if (certificate != null) certificate.publicKey else null
                if (null != entryAlias && null != public) {
                    KeyPair(public, entryAlias)
                } else {
                    null
                }
            } catch (e: Exception) {
                Logger.logException(e)
                null
            }
            val adyenPayload = paymentMethod.adyenPayload!!
            // The method type comes from the stored payload, parsed as JSON by the SDK serializer.
            // A null payload or type throws here instead of launching.
            val type = PaymentMethod.SERIALIZER.deserialize(JSONObject(adyenPayload)).type!!
            biometricsViewModel.viewModelScope.launch(
                block = PaymentRequestCoroutine(biometricsViewModel, paymentMethod, keyPair, type, orderId, price, booleanValue, voucherUsageWithPrice, itemType, first, null)
            )
        } else {
            paymentFragment.showError("orderId is null")
        }
    }
}
