package app.order.ui3

import android.app.Activity
import app.binding.OrderRedeemBottomSheetBinding
import app.charity.orderview.CharityAnimatorConsumer
import app.common.AnimationEndListener
import app.common.ViewExtensions
import app.country.LoadingController as OrderTracker
import app.order.flow.OrderViewModel
import app.order.ui.FunctionCallback
import app.state.MutableFlag
import com.app.tgtg.model.remote.order.Order
import kotlinx.coroutines.CoroutineScope

/**
 * Binds the redeem sheet ([RedeemModalSheetContent]'s view binding update): its close button
 * dismisses the sheet; once [redeemed] is set, the spinner fades out and the "order confirmed"
 * animation plays, once ([played]), with the sheet closing by itself after three minutes. The
 * order, activity, view model, stage and tracker that the sheet hands in are not read here.
 */
internal class PaymentFragment(
    @Suppress("UNUSED_PARAMETER") order: Order,
    private val scope: CoroutineScope,
    private val onDismiss: () -> Unit,
    @Suppress("UNUSED_PARAMETER") activity: Activity,
    @Suppress("UNUSED_PARAMETER") presenter: OrderViewModel,
    @Suppress("UNUSED_PARAMETER") stage: Int,
    private val played: MutableFlag,
    @Suppress("UNUSED_PARAMETER") tracker: OrderTracker,
    private val redeemed: MutableFlag,
) : (OrderRedeemBottomSheetBinding) -> Unit {
    override fun invoke(binding: OrderRedeemBottomSheetBinding) {
        ViewExtensions.setOnClick(binding.imClose, FunctionCallback(1, onDismiss))
        if (!redeemed.value || played.value) return
        played.value = true
        binding.progressView.animate().alpha(0f).setDuration(250L)
            .setListener(AnimationEndListener(onEnd = CharityAnimatorConsumer(binding, scope, onDismiss, 1)))
            .start()
    }
}
