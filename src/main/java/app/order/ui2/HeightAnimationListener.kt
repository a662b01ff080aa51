/*
 * Drives the height of the payment status layout from a ValueAnimator, one update per frame, for
 * both the collapse and expand animations started by the payment toggle.
 */
package app.order.ui2

import android.animation.ValueAnimator
import android.widget.LinearLayout

internal class HeightAnimationListener(
    private val params: LinearLayout.LayoutParams,
    private val owner: OrderItemView,
    private val type: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(type) {
            0 -> {
                params.height = animation.animatedValue as Int
                // Keep width MATCH_PARENT
                params.width = LinearLayout.LayoutParams.MATCH_PARENT
                // Reassigning the params, rather than only mutating them, makes the view request a
                // new layout so each frame's height is shown.
                owner.binding.paymentStatusLayout.layoutParams = params
            }
            else -> {
                params.height = animation.animatedValue as Int
                // Keep width MATCH_PARENT
                params.width = LinearLayout.LayoutParams.MATCH_PARENT
                owner.binding.paymentStatusLayout.layoutParams = params
            }
        }
    }
}
