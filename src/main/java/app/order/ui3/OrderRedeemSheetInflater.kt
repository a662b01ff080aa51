/*
 * Adapts layout inflation to the three-argument factory that AndroidViewBinding expects, and
 * returns the bound sheet.
 */
package app.order.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.OrderRedeemBottomSheetBinding
import com.app.tgtg.R

/**
 * Inflates [R.layout.order_redeem_bottom_sheet] into the AndroidView factory.
  */
internal object OrderRedeemSheetInflater : Function3<LayoutInflater, ViewGroup, Boolean, OrderRedeemBottomSheetBinding> {
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean,
    ): OrderRedeemBottomSheetBinding {
        // Passing false makes inflate return the sheet's own root rather than the parent, so bind
        // gets the right view. Attaching is then done by hand only when requested.
        val view = inflater.inflate(R.layout.order_redeem_bottom_sheet, parent, false)
        if (attachToParent) {
            parent.addView(view)
        }
        return OrderRedeemBottomSheetBinding.bind(view)
    }
}
