package app.purchase.success

import android.transition.Transition
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessFragment

/**
 * Runs the success page's next step when one of its scene transitions ends: kind 0 (the share
 * panel) fills the item views or shows the close button, any other kind (the item popup) shows the
 * close button.
 */
class ItemViewClickAction(private val fragment: PurchaseSuccessFragment, private val kind: Int) : Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition) {
        PurchaseSuccessTask(fragment, if (kind == 0) 3 else 4).run()
    }

    override fun onTransitionStart(transition: Transition) {}

    override fun onTransitionCancel(transition: Transition) {}

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}
}
