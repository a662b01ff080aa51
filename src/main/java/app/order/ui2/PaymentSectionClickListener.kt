/*
 * Toggles the payment section of an order item. Type 0 forwards the click to the payment header,
 * and any other type rotates the expand icon and animates the payment status layout's height.
 * Collapsing animates from the measured height down to zero and hands the end of the animation to
 * ActivityAction. Expanding measures the layout and its rows, shows the layout at zero height and
 * animates up to their summed height. HeightAnimationListener applies each frame's height, and the
 * expand icon's content description is swapped to match the new state.
 */
package app.order.ui2

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.actions.ActivityAction
import app.common.AnimationEndListener
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.PaymentState

internal class PaymentSectionClickListener(
    private val owner: OrderItemView,
    private val type: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when(type) {
            // Type 0 only re-dispatches to paymentHeader, so the toggle runs in whatever click
            // handler that header has.
            0 -> owner.binding.paymentHeader.performClick()
            else -> {
                with(owner) {
                    // The icon turns 180 degrees relative to its current rotation on each toggle,
                    // so repeated taps alternate between two orientations.
                    binding.expandIcon
                        .animate()
                        .rotationBy(180F)
                        .setDuration(500L)
                        .start()
                    // The current visibility chooses the direction: VISIBLE collapses, and GONE or
                    // INVISIBLE expands.
                    when (binding.paymentStatusLayout.visibility) {
                        View.VISIBLE -> {
                            val params = binding.paymentStatusLayout.layoutParams as LinearLayout.LayoutParams
                            // Starts from measuredHeight, the height from the last layout pass,
                            // and runs down to 0.
                            val anim = ValueAnimator.ofInt(
                                binding.paymentStatusLayout.measuredHeight,
                                0
                            )
                            anim.addUpdateListener(HeightAnimationListener(params, this, 0))
                            val endListener = AnimationEndListener()
                            // ActivityAction with code 7 runs when the collapse animation ends.
                            endListener.onEnd = ActivityAction(this, 7)
                            anim.addListener(endListener)
                            anim.duration = 1000L
                            anim.start()
                            binding.expandIcon.contentDescription =
                                context.getText(R.string.view_payment)
                        }

                        else -> {
                            // The layout and each row are measured here so their measuredHeight
                            // values are current before they are summed below.
                            binding.paymentStatusLayout.measure(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            binding.firstRow.measure(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            binding.secondRow.measure(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            binding.thirdRow.measure(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            binding.fourthRow.measure(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            binding.fifthRow.measure(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            binding.sixthRow.measure(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            // Sums the layout and all six rows. For example, a layout of 40 plus
                            // six rows of 20 each gives 40 + 6*20 = 160.
                            val dividerTotalHeight =
                                binding.paymentStatusLayout.measuredHeight +
                                        binding.firstRow.measuredHeight +
                                        binding.secondRow.measuredHeight + binding.thirdRow.measuredHeight +
                                        binding.sixthRow.measuredHeight +
                                        binding.fourthRow.measuredHeight + binding.fifthRow.measuredHeight
                            // A VOUCHER_REINSTATED payment leaves out the fourth and fifth rows,
                            // so with the same numbers the target becomes 40 + 4*20 = 120. A null
                            // order uses the full sum.
                            val totalHeight =
                                if (order == null || order!!.paymentState != PaymentState.VOUCHER_REINSTATED) {
                                    dividerTotalHeight
                                } else {
                                    binding.paymentStatusLayout.measuredHeight +
                                            binding.firstRow.measuredHeight +
                                            binding.secondRow.measuredHeight + binding.thirdRow.measuredHeight +
                                            binding.sixthRow.measuredHeight
                                }

                            // Height is set to 0 before the layout is made visible, so it does not
                            // flash at full size before the first animation frame.
                            binding.paymentStatusLayout.layoutParams.height = 0
                            binding.paymentStatusLayout.visibility = View.VISIBLE
                            val params = binding.paymentStatusLayout.layoutParams as LinearLayout.LayoutParams
                            val anim = ValueAnimator.ofInt(0, totalHeight)
                            anim.addUpdateListener(HeightAnimationListener(params, this, 1))
                            anim.duration = 1000L
                            anim.start()
                            binding.expandIcon.contentDescription =
                                context.getText(R.string.hide_payment)
                        }
                    }
                    Unit
                }
            }
        }
    }
}
