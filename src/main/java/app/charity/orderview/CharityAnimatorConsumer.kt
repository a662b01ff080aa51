/*
 * Reacts to an Animator by setting up the order-redeem sheet, in one of two ways chosen by mode.
 * In mode 0, first and second are cast to CharityOrderActivity and String. It sets click handlers,
 * shows the order id and fades in the confirmation and redeemer views. It then registers a
 * LayoutReadyListener in its mode 1, which resizes the sheet once layout has finished. Any other
 * mode treats first and second as a CoroutineScope and a no-argument function. It hides the
 * progress view and launches the confirmation animation and an AutoDismissCoroutine on that scope.
 */
package app.charity.orderview

import android.animation.Animator
import androidx.core.util.Consumer
import app.binding.OrderRedeemBottomSheetBinding
import app.order.ui.FunctionCallback
import app.order.ui3.AutoDismissCoroutine
import app.order.ui3.OrderConfirmedAnimator
import app.ui.compose.UiActionHandler
import app.common.ViewExtensions
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * first and second are untyped, so their runtime types must match mode, or the casts in accept
 * throw ClassCastException.
 */
class CharityAnimatorConsumer(
    val holder: OrderRedeemBottomSheetBinding,
    val first: Any?,
    val second: Any?,
    val mode: Int
) : Consumer<Animator> {
    override fun accept(animator: Animator) {
        when (mode) {
            0 -> {
                val activity = first as CharityOrderActivity
                var orderId = second as String
                ViewExtensions.setOnClick(holder.imClose, OrderCallback(activity, 7))
                val bigOrderIdRedeem = activity.binding.redeemLayout.bigOrderIdRedeem
                ViewExtensions.setOnClick(bigOrderIdRedeem, UiActionHandler(27, orderId, activity))
                // 8 is View.GONE, so the loading view is taken out of the layout before the order
                // id is shown.
                activity.binding.redeemLayout.loadingView.setVisibility(8)
                val orderIdView = activity.binding.redeemLayout.bigOrderIdRedeem
                // Only the last four characters of the order id are shown
                if (orderId.length > 4) {
                    // For example, "ABC12345" becomes "2345"; an id of four characters or fewer is
                    // shown whole.
                    orderId = orderId.substring(orderId.length - 4)
                }
                orderIdView.setText(orderId)
                val confirmationLayout = activity.binding.redeemLayout.confirmationLayout
                // Alpha is set to 0 before the view is made visible (0 is View.VISIBLE), so it
                // fades in over 250 ms instead of appearing at full opacity.
                confirmationLayout.setAlpha(0.0f)
                confirmationLayout.setVisibility(0)
                confirmationLayout.animate().alpha(1.0f).setDuration(250L).start()
                val redeemerView = activity.binding.redeemLayout.orderRedeemer
                redeemerView.setAlpha(0.0f)
                redeemerView.setVisibility(0)
                redeemerView.animate().alpha(1.0f).setDuration(250L).start()
                val orderRedeemer = activity.binding.redeemLayout.orderRedeemer
                // The listener is added after both views are visible, so the heights it measures
                // include them.
                orderRedeemer.getViewTreeObserver().addOnGlobalLayoutListener(
                    LayoutReadyListener(orderRedeemer, activity, 1)
                )
            }
            else -> {
                val scope = first as CoroutineScope
                val function = second as () -> Unit
                ViewExtensions.setOnClick(holder.imClose, FunctionCallback(1, function))
                holder.progressView.setVisibility(8)
                // The animator is launched on Dispatchers.Main; the dismiss job after it uses the
                // scope's own context.
                scope.launch(Dispatchers.Main, block = OrderConfirmedAnimator(holder.animationView, holder, null))
                scope.launch(block = AutoDismissCoroutine(function, null))
            }
        }
    }
}
