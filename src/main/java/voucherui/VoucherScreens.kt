/*
 * Shows one voucher's details screen to callers that hold a Composer themselves rather than
 * calling from a composable. voucherDetailsScreen wraps the private composable in a composable
 * lambda and invokes it with the given composer, so the screen joins that composition. The screen
 * draws a back button, then a loading text while the voucher is null, or else the voucher's
 * description, a used note, a reload button and a button that reports true.
 */
package voucherui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.model.remote.voucher.BasicVoucher
import com.app.tgtg.model.remote.voucher.VoucherUsageDetails

/** Voucher screens called with an explicit composer. */
object VoucherScreens {
    /**
     * One voucher's details, null while they load: back, the voucher's description, a reload
     * ([onReload] gets the voucher id) and the button that marks the screen's state
     * ([onStateChange] gets true). [changed] is the caller's compose flags.
     */
    @Suppress("UNCHECKED_CAST")
    fun voucherDetailsScreen(
        voucher: BasicVoucher?,
        usageDetails: VoucherUsageDetails?,
        onBack: () -> Unit,
        onReload: (Any?) -> Unit,
        onStateChange: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        // A @Composable lambda can be invoked as a function of a Composer and an int of change
        // flags, which the cast below relies on to reach the composable from a plain function.
        val content: @Composable () -> Unit = {
            VoucherDetailsScreen(voucher, usageDetails, onBack, onReload, onStateChange)
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

@Composable
private fun VoucherDetailsScreen(
    voucher: BasicVoucher?,
    usageDetails: VoucherUsageDetails?,
    onBack: () -> Unit,
    onReload: (Any?) -> Unit,
    onStateChange: (Any?) -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
        if (voucher == null) {
            Text(stringResource(R.string.loading))
        } else {
            // A voucher without a short description still gets its bold line, left empty.
            Text(voucher.shortDescription ?: "", fontWeight = FontWeight.Bold)
            // Any usage details add the used note, whatever they hold.
            if (usageDetails != null) Text(stringResource(R.string.used))
            // The reload passes the shown voucher's own id, so the receiver reloads the voucher
            // already on screen.
            TextButton(onClick = { onReload(voucher.id) }) { Text(stringResource(R.string.refresh)) }
            Button(onClick = { onStateChange(true) }) { Text(stringResource(R.string.use_voucher)) }
        }
    }
}
