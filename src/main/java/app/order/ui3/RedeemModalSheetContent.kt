/*
 * Hosts the redeem bottom-sheet XML layout inside Compose. OrderRedeemSheetInflater creates the
 * binding, and a remembered PaymentFragment is passed as AndroidViewBinding's update callback for
 * that binding. The constructor only stores the values the composable reads when it runs.
 */
package app.order.ui3

import android.app.Activity
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.binding.OrderRedeemBottomSheetBinding
import app.country.LoadingController as OrderTracker
import app.order.flow.OrderViewModel
import app.state.MutableFlag
import com.app.tgtg.model.remote.order.Order
import kotlinx.coroutines.CoroutineScope

/**
 * Bottom sheet content that hosts [OrderRedeemBottomSheetBinding]
 * (R.layout.order_redeem_bottom_sheet) through [AndroidViewBinding] and
 * binds it with [PaymentFragment].
  */
internal class RedeemModalSheetContent(
    private val modifier: Modifier,
    private val order: Order,
    private val scope: CoroutineScope,
    private val onDismiss: () -> Unit,
    private val activity: Activity,
    private val presenter: OrderViewModel,
    private val stage: Int,
    private val tracker: OrderTracker,
    private val firstState: MutableFlag,
    private val secondState: MutableFlag,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The inflater is a stateless singleton, so the same factory instance is passed on every
        // recomposition.
        val factory = OrderRedeemSheetInflater
        val widthModifier = androidx.compose.foundation.layout.e_2.q(modifier.fillMaxWidth())
        // The two states are captured but are not keys of the remembered update callback.
        val onUpdateContext = remember(order, scope, onDismiss, activity, presenter, stage, tracker) {
            // The arguments are in a different order from the constructor: firstState comes before
            // tracker and secondState after it.
            PaymentFragment(order, scope, onDismiss, activity, presenter, stage, firstState, tracker, secondState)
        }
        // The factory builds the binding, and update then receives that binding to apply the order
        // data to the inflated views.
        AndroidViewBinding(
            factory = factory,
            modifier = widthModifier,
            update = onUpdateContext,
        )
    }
}
