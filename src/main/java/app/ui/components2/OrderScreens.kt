package app.ui.components2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.app.tgtg.model.remote.user.response.charity.Product
import com.app.tgtg.model.remote.voucher.BasicVoucher
import com.app.tgtg.model.remote.voucher.VoucherUsageDetails

/** Order, voucher and donation screen parts that the restart blocks of ComposeLambda, ArgsLambda, ScreenLambda and ProductLambda call. */
object OrderScreens {

    /**
     * The feedback of an order: the options in [list] (tapping one hands it to [positiveToggled])
     * and a free text field holding [free], whose edits go to [freeFormUpdated].
     */
    @JvmStatic
    @Composable
    fun FeedbackSection(list: List<*>, free: String, freeFormUpdated: (String) -> Unit, positiveToggled: (Any?) -> Unit) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            list.forEach { option ->
                Text(option.toString(), Modifier.fillMaxWidth().clickable { positiveToggled(option) }.padding(8.dp))
            }
            OutlinedTextField(value = free, onValueChange = freeFormUpdated, modifier = Modifier.fillMaxWidth())
        }
    }

    /** A row with [title] and [subtitle] and a check box showing [checked]; [onCheckedChange] gets the new value. */
    @JvmStatic
    @Composable
    fun TextOptionRow(title: String, subtitle: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        Row(
            Modifier.fillMaxWidth().clickable { onCheckedChange(!checked) }.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(title, fontWeight = FontWeight.Bold)
                Text(subtitle)
            }
            Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        }
    }

    /** How [voucher] is used: its id and description. */
    @JvmStatic
    @Composable
    fun VoucherUsage(details: VoucherUsageDetails, voucher: BasicVoucher) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(voucher.id, fontWeight = FontWeight.Bold)
            voucher.shortDescription?.let { Text(it) }
        }
    }

    /** One product of a donation: quantity, name and measurement. */
    @JvmStatic
    @Composable
    fun ProductDetails(modifier: Modifier = Modifier, product: Product) {
        Text(listOfNotNull("${product.quantity} x ${product.name}", product.measurement).joinToString(", "), modifier.padding(4.dp))
    }
}
