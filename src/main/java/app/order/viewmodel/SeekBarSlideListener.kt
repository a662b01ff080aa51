/*
 * Drives a slide-to-confirm SeekBar in one of two layouts picked by type: 0 pairs an
 * OrderSlideSheetBinding with an OrderRedeemer, any other value an OrderRedeemBottomSheetBinding
 * with CheckoutCallbacks. Dragging fades the slide label; releasing past 95 fires
 * onSwipeCompleted, otherwise the slider goes back.
 */
package app.order.viewmodel

import android.widget.SeekBar
import app.binding.OrderRedeemBottomSheetBinding
import app.binding.OrderSlideSheetBinding
import app.ui.components2.OrderScreens
import com.app.tgtg.activities.orderview.OrderRedeemer

/**
 * redeemer and sheet are cast on each callback, so they must match type or a ClassCastException is
 * thrown there.
 */
class SeekBarSlideListener(val redeemer: Any, val sheet: Any, val type: Int) : SeekBar.OnSeekBarChangeListener {

    @Override
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

        when(type) {
            // Alpha drops 0.02 per step: 0 gives 1.0, 25 gives 0.5, 50 gives 0.0.
            0 -> {
                (sheet as OrderSlideSheetBinding).slideLabel.alpha = 1.0F - (progress.toFloat() / 100) * 2
            }
            else -> {
                (sheet as OrderRedeemBottomSheetBinding).redeemView.binding.slideLabel.alpha = 1.0F - (progress.toFloat() / 100) * 2
            }
        }
    }

    @Override
    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    @Override
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val progress = seekBar.progress

        when (type) {
            0 -> {
                // Only progress above 95 completes, so exactly 95 still resets.
                if (progress > 95) {
                    (redeemer as OrderRedeemer).redeemListener?.onSwipeCompleted()
                } else {
                    (sheet as OrderSlideSheetBinding).slider.progress = 0
                }
            }
            else -> {
                if (progress > 95) {
                    (redeemer as CheckoutCallbacks).onSwipeCompleted()
                } else {
                    OrderScreens.resetSwiperProgress((sheet as OrderRedeemBottomSheetBinding).redeemView.binding.slideCollect)
                }
            }
        }
    }
}
