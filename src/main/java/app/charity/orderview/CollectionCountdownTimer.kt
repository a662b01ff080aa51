/*
 * Counts down with a one-second interval and does all its work in onFinish. It sets swipeActive,
 * re-enables the collect button and gives that button its click handler. If the order's collection
 * time has not changed and the detail view's badge is not visible (0 is View.VISIBLE), it fades
 * the timer to alpha 0 over 300 ms. It also posts two OrderDetailRunnable steps on the main
 * looper, at 600 ms and 900 ms.
 */
package app.charity.orderview

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import app.order.ui2.OrderDetailRunnable
import app.common.ViewExtensions
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import com.app.tgtg.model.remote.order.Order

class CollectionCountdownTimer(
    millisInFuture: Long,
    val activity: CharityOrderActivity,
    val order: Order
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onFinish() {
        activity.swipeActive = true
        activity.binding.redeemLayout.tapToCollectBtn.setEnabled(true)
        val btn = activity.binding.redeemLayout.tapToCollectBtn
        ViewExtensions.setOnClick(btn, OrderCallback(activity, 8))
        if (!order.hasCollectionTimeChanged) {
            val detailView = activity.helper
            val binding = detailView.binding
            if (binding.badgeView.getVisibility() != 0) {
                binding.timerView.animate().alpha(0.0f).setDuration(300L)
                Handler(Looper.getMainLooper()).postDelayed(OrderDetailRunnable(detailView, 0), 2 * 300L)
                Handler(Looper.getMainLooper()).postDelayed(OrderDetailRunnable(detailView, 1), 3 * 300L)
            }
        }
    }

    /**
     * Ticks are ignored; nothing changes from second to second.
     */
    override fun onTick(millisUntilFinished: Long) {
    }

    companion object {
        /** The marker the screen's merged callbacks read before they act. */
        @JvmField
        var UNSET = 0
    }
}
