package callbacks

import app.binding.ItemDetailsBinding

/**
 * Runs when a checkout sheet closes; [kind] selects the screen. 2: the item details screen's
 * reserve button can be tapped again.
 */
class CheckoutDismissCallback(private val binding: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> (binding as ItemDetailsBinding).btnReserve.isEnabled = true
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
