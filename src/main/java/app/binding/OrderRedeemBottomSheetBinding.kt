package app.binding

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R

/**
 * The order redeem sheet (layout order_redeem_bottom_sheet): the "order confirmed" animation, its
 * close button and the spinner shown until the confirmation plays.
 */
class OrderRedeemBottomSheetBinding(
    @JvmField val root: View,
    @JvmField val animationView: LottieAnimationView,
    @JvmField val imClose: View,
    @JvmField val progressView: View,
) {
    companion object {
        @JvmStatic
        fun bind(root: View) = OrderRedeemBottomSheetBinding(
            root,
            root.findViewById(R.id.animationView),
            root.findViewById(R.id.order_redeem_close),
            root.findViewById(R.id.order_redeem_progress),
        )
    }
}
