@file:JvmMultifileClass
@file:JvmName("Dialogs")

package dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.OrderType
import com.app.tgtg.model.remote.voucher.CountryBasedVoucher
import com.app.tgtg.model.remote.voucher.CurrencyBasedVoucher

/** Dialogs that the restart blocks of ComposeLambda and ScreenLambda call. */

/** Tells about order [orderId] of type [type]; [cancellable] adds a dismiss button; both close with [onDismiss]. */
@Composable
fun OrderTypeDialog(orderId: Long?, type: OrderType, cancellable: Boolean?, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } },
        dismissButton = if (cancellable == true) ({ TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } }) else null,
        title = { Text(type.name) },
        text = { Text(if (orderId != null) stringResource(R.string.order_number, orderId) else "") },
    )
}

/** A dialog listing [options]; picking one hands it to [onSelect]. */
@Composable
fun ListDialog(options: List<*>, onSelect: (Any?) -> Unit) {
    AlertDialog(
        onDismissRequest = { onSelect(null) },
        confirmButton = {},
        text = {
            Column {
                options.forEach { option ->
                    Text(option.toString(), Modifier.fillMaxWidth().clickable { onSelect(option) }.padding(12.dp))
                }
            }
        },
    )
}

/** Offers country voucher [voucher]; [onResult] gets true to add it, false to close. */
@Composable
fun CountryVoucherDialog(voucher: CountryBasedVoucher, onResult: (Boolean) -> Unit) {
    VoucherDialog(voucher.shortDescription ?: voucher.id, voucher.countryId, onResult)
}

/** Offers currency voucher [voucher]; [onResult] gets true to add it, false to close. */
@Composable
fun CurrencyVoucherDialog(voucher: CurrencyBasedVoucher, onResult: (Boolean) -> Unit) {
    VoucherDialog(voucher.shortDescription ?: voucher.id, voucher.originalAmount?.toString(), onResult)
}

@Composable
private fun VoucherDialog(title: String, detail: String?, onResult: (Boolean) -> Unit) {
    AlertDialog(
        onDismissRequest = { onResult(false) },
        confirmButton = { TextButton(onClick = { onResult(true) }) { Text(stringResource(R.string.add)) } },
        dismissButton = { TextButton(onClick = { onResult(false) }) { Text(stringResource(R.string.close)) } },
        title = { Text(title) },
        text = { Text(detail ?: "") },
    )
}
