/*
 * Builds one Adyen action object for the payment fragment, picked by kind each time it is invoked.
 * Kinds 0 to 3 record a display name on the fragment, then fetch a component bound to the
 * fragment's action listener. Kind 4 creates a new AdyenActionComponents over the activity. Any
 * other kind shows an alert and yields Unit.
 */
package app.common.ui

import app.common.AlertBuilder
import app.common.AlertType
import com.app.tgtg.model.local.payment.AdyenActionComponents

/**
 * Provides Adyen action components. Consolidates by [kind]:
 * 0 = 3DS2 component
 * 1 = redirect component
 * 2 = QR code component
 * 3 = await component
 * 4 = AdyenActionComponents (factory)
 * else = shows the DISCOVER alert
 */
class AdyenComponentProvider(
    val fragment: PaymentFragment,
    val kind: Int
) : () -> Any {
    /**
     * The name is set before the fetch, so it is already in place when the component comes back;
     * kind 4 leaves it unchanged.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            fragment.actionComponentName = "3DS2"
            fragment.actionComponents.value.getThreeDSecureComponent(fragment.actionListener)
        }
        1 -> {
            fragment.actionComponentName = "Redirect"
            fragment.actionComponents.value.getRedirectComponent(fragment.actionListener)
        }
        2 -> {
            fragment.actionComponentName = "QRcode"
            fragment.actionComponents.value.getQrComponent(fragment.actionListener)
        }
        3 -> {
            fragment.actionComponentName = "Await"
            fragment.actionComponents.value.getAwaitComponent(fragment.actionListener)
        }
        4 -> {
            AdyenActionComponents(fragment.requireActivity(), fragment)
        }
        else -> {
            // Any kind outside 0 to 4, such as 5 or -1, lands here; the alert turns off shopper
            // interaction, and the caller gets Unit, not a component.
            AlertBuilder(fragment.requireActivity()).apply {
                setType(AlertType.DISCOVER)
                disableShopperInteraction = true
                show()
            }
            Unit
        }
    }
}
