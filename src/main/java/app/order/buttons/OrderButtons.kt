package app.order.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.OrderType

/**
 * The order's main action: collect it at the store. It is off while [swipeState] is false (the
 * order can't be collected now); [onCollect] runs when it is pressed. A donation or charity
 * order is collected the same way.
 */
@Composable
fun OrderActionButton(
    quantityState: Long?,
    orderType: OrderType?,
    swipeState: Boolean?,
    onCollect: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    Button(
        onClick = { onCollect?.invoke() },
        enabled = swipeState != false,
        modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary),
    ) { Text(stringResource(R.string.orders_swipe_to_collect)) }
}

/**
 * Cancelling the order, offered while [isEnabled]: pressing it marks [state] and runs [onCancel].
 */
@Composable
fun OrderSecondaryButton(
    isEnabled: Boolean,
    quantityState: Long?,
    swipeState: Boolean?,
    onCancel: (() -> Unit)?,
    state: MutableState<Boolean>? = null,
) {
    TextButton(
        onClick = {
            state?.value = true
            onCancel?.invoke()
        },
        enabled = isEnabled,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
    ) { Text(stringResource(R.string.orders_cancel_order), color = AppColors.grey) }
}

/** The invitation's answer: accept the order, offered while [isEnabled]; [onClick] runs on accept. */
@Composable
fun InvitationActionButtons(onClick: (() -> Unit)?, isEnabled: Boolean) {
    Button(
        onClick = { onClick?.invoke() },
        enabled = isEnabled,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary),
    ) { Text(stringResource(R.string.orders_invitation_accept)) }
}
