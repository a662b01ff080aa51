package app.binding

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R

/** The order redeem sheet (layout order_redeem_bottom_sheet): the "order confirmed" animation. */
class OrderRedeemBottomSheetBinding(
    @JvmField val root: View,
    @JvmField val animationView: LottieAnimationView,
) {
    companion object {
        @JvmStatic
        fun bind(root: View) = OrderRedeemBottomSheetBinding(root, root.findViewById(R.id.animationView))
    }
}
