/*
 * Observes two values from the fragment, chosen by kind. Kind 0 launches a system chooser for the
 * emitted share intent and expects an activity result. Any other kind shows the impact loader over
 * the binding's container while the value is true and hides it when the value is false.
 */
package app.purchase.success

import android.content.Intent
import androidx.lifecycle.Observer
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessFragment

class PurchaseSuccessObserver(private val fragment: PurchaseSuccessFragment, private val kind: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val intent = value as Intent
                PurchaseSuccessFragment.TAG
                fragment.startActivityForResult(Intent.createChooser(intent, ""), 123)
            }

            else -> {
                val isLoading = value as Boolean
                PurchaseSuccessFragment.TAG
                if (isLoading) {
                    val loader = fragment.impactLoader.value
                    val binding = fragment.purchaseBinding!!
                    loader.show(binding.container)
                } else {
                    fragment.impactLoader.value.hide()
                }
            }
        }
    }
}
