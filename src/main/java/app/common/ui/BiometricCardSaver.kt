/*
 * Finishes a card save once biometrics are settled, then reports the saved payment method id to
 * the fragment. Kind 0 confirms biometrics on the view model first. Any other kind records the
 * biometric response's identifier in a per-user preference list instead.
 */
package app.common.ui

import app.config.LocalDataStore
import app.result.ResultError
import com.google.android.gms.internal.measurement.I0_2

/**
 * Finishes saving a card. Consolidates by [kind]:
 * 0 = confirms biometrics on the view model, then finishes.
 * else = adds the card to the user's "_storeCardNoBio" list, then finishes.
 */
class BiometricCardSaver(
    val fragment: PaymentFragment,
    val paymentMethodId: String,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                fragment.biometricsViewModel().confirmBiometrics()
                fragment.onPaymentMethodSaved(paymentMethodId)
            }
            else -> {
                val viewModel = fragment.biometricsViewModel()
                val bioData = viewModel.biometricsResponse
                if (bioData != null) {
                    // The !! throws if a response exists but has no identifier, and then the
                    // finish call below never runs.
                    val newValue = bioData.savedPaymentMethodIdentifier!!
                    val currentSavedIds = LocalDataStore.savedCardNoBioIds()
                    // With stored ids, they are joined with commas, for example "a,b", and passed
                    // with "," and the new id to I0_2.k; with none, the new id alone is stored.
                    val savedPaymentMethodIdentifiers = if (currentSavedIds.isNotEmpty()) {
                        I0_2.k(currentSavedIds.joinToString(","), ",", newValue)
                    } else {
                        newValue
                    }
                    // The key starts with the user id, so each user keeps a separate list.
                    LocalDataStore.preferences().edit().putString("${LocalDataStore.userId()}_storeCardNoBio", savedPaymentMethodIdentifiers).apply()
                } else {
                    // A missing response is posted as an error result, but the save still finishes
                    // below.
                    viewModel.biometricsResult().post(ResultError(Exception("BioData is null")))
                }
                fragment.onPaymentMethodSaved(paymentMethodId)
            }
        }
        return Unit
    }
}
