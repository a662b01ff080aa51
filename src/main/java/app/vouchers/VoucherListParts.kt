/*
 * Compose pieces of the vouchers list: an empty state with a button to add a voucher, a column of
 * tappable voucher rows with dividers, and a text button to the used and expired vouchers. Each
 * piece only reports taps through its callback, and the caller decides what follows.
 */
package app.vouchers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTextStyles
import com.app.tgtg.R
import com.app.tgtg.model.remote.voucher.BasicVoucher

/** No vouchers yet: a line that says so and a button to add one. */
@Composable
fun EmptyVouchers(onAddVoucherClick: () -> Unit) {
    // 32 dp of space above and below, with the text and button centred horizontally.
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.vouchers_empty), style = AppTextStyles.Body)
        Button(onClick = onAddVoucherClick, modifier = Modifier.padding(top = 16.dp)) {
            Text(text = stringResource(R.string.vouchers_add))
        }
    }
}

/** The vouchers, one row each with its description; a tap hands the voucher on. */
@Composable
fun VoucherItems(vouchers: List<Any>, onVoucherItemClicked: (Any) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        for (voucher in vouchers) {
            // The list is untyped: a BasicVoucher shows its shortDescription, and any other
            // object, or a null shortDescription, falls back to toString().
            val text = (voucher as? BasicVoucher)?.shortDescription ?: voucher.toString()
            Text(
                text = text,
                style = AppTextStyles.Body,
                modifier = Modifier.fillMaxWidth().clickable { onVoucherItemClicked(voucher) }.padding(vertical = 16.dp),
            )
            // A divider follows every row, the last one included; an empty list draws nothing at
            // all.
            HorizontalDivider()
        }
    }
}

/** The entry to the used and expired vouchers. */
@Composable
fun UsedAndExpiredVouchersButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(text = stringResource(R.string.vouchers_used_expired), style = AppTextStyles.Label)
    }
}
