/*
 * Builds an Adyen CardComponent for one stored payment method. If the stored card has a brand,
 * that brand narrows the supported card types. The amount is set on the configuration, and the
 * component is fetched from the provider under the method's id. The factory owns a
 * StoredCardComponentListener and hands it a reference to itself, which gives the listener access
 * to the authorization and error listeners stored here.
 */
package app.payment

import androidx.fragment.app.FragmentActivity
import app.common.ui.AuthorizationCallback
import app.payment.listener.AuthorizationListener
import app.payment.listener.PaymentErrorListener
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.adyen.checkout.core.CardType
import com.app.tgtg.model.local.AppConstants

/**
 * Class for handling the creation of Stored [com.adyen.checkout.card.CardComponent]
 */
class StoredCardComponentFactory(
    val fragmentActivity: FragmentActivity,
    val paymentMethod: StoredPaymentMethod,
    val saveCardEnabled: Boolean,
    paymentListener: AuthorizationCallback,
    paymentErrorListener: PaymentErrorListener,
) {

    /**
     * The AuthorizationCallback parameter is stored under the AuthorizationListener type, so it
     * must be assignable to that type.
     */
    val paymentListener: AuthorizationListener = paymentListener
    val paymentErrorListener: PaymentErrorListener = paymentErrorListener
    /**
     * Built during construction with this instance, after the fields above are initialized. Any
     * field declared below this line would still be unset when the listener is created.
     */
    val componentListener: StoredCardComponentListener = StoredCardComponentListener(this)

    fun createCardComponent(amount: Amount): CardComponent {
        // A null brand skips the lookup and leaves cardType null.
        val cardType = paymentMethod.brand?.let { brand ->
            CardType.getByBrandName(brand)
        }
        val cardConfiguration = CardConfiguration.Builder(
            environment = AppConstants.adyenEnvironment,
            clientKey = AppConstants.adyenClientKey,
        )
            .setAmount(amount)
            .apply {
                // Without a brand-derived type, no restriction is set and the configuration keeps
                // its default supported card types.
                if (cardType != null) {
                    setSupportedCardTypes(cardType)
                }
            }.build()
        // The payment method id is passed as the key, so each stored method is requested under its
        // own key.
        return CardComponent.PROVIDER.get(
            fragmentActivity,
            paymentMethod,
            cardConfiguration,
            componentListener,
            key = paymentMethod.id,
        )
    }
}
