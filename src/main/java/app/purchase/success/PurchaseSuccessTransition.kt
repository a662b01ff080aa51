/*
 * Changes the fragment's scene using one of two inflated transitions. Kind 0 applies the popup
 * transition with ItemViewClickAction kind 1 as its listener, and any other kind applies the strip
 * transition with kind 0 as its listener. TransitionManager.go swaps in the scene's content and
 * animates the change.
 */
package app.purchase.success

import android.transition.Scene
import android.transition.TransitionInflater
import android.transition.TransitionManager
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessFragment

class PurchaseSuccessTransition(private val fragment: PurchaseSuccessFragment, private val scene: Scene, private val kind: Int) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                PurchaseSuccessFragment.TAG
                val inflater = TransitionInflater.from(fragment.requireContext())
                val transition = inflater.inflateTransition(R.transition.popup)
                transition.addListener(ItemViewClickAction(fragment, 1))
                TransitionManager.go(scene, transition)
                return
            }

            else -> {
                PurchaseSuccessFragment.TAG
                val inflater2 = TransitionInflater.from(fragment.requireContext())
                val transition2 = inflater2.inflateTransition(R.transition.strip)
                // Passing false removes body's children from the exclusion list, so they take part
                // in the strip transition.
                transition2.excludeChildren(R.id.body, false)
                transition2.addListener(ItemViewClickAction(fragment, 0))
                TransitionManager.go(scene, transition2)
                return
            }
        }
    }
}
