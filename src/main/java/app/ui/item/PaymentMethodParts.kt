@file:JvmName("ItemScreenComposablesKt")
@file:JvmMultifileClass

package app.ui.item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.model.remote.payment.PaymentMethods

/** A small bold label. */
@Composable
fun LabelText(modifier: Modifier = Modifier, label: String) {
    Text(label, modifier, fontWeight = FontWeight.Bold)
}

/** How a payment method reads on screen: its provider or type, and the card it uses. */
private fun PaymentMethods.label(): String =
    listOfNotNull((paymentProvider ?: paymentType)?.toString(), cardIdentifier).joinToString(" ")

/**
 * The payment method of the checkout: a row with the method, [selected] shown as a radio button;
 * tapping it calls [onClick]. [showAll] opens the other methods (the "Change" button).
 */
@Composable
fun PaymentMethodsSection(methods: PaymentMethods, onClick: () -> Unit, selected: Boolean, showAll: MutableState<Boolean>) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = onClick)
        Text(methods.label(), Modifier.weight(1f))
        TextButton(onClick = { showAll.value = !showAll.value }) { Text(stringResource(R.string.change)) }
    }
}

/** The payment methods to choose from; choosing one hands it to [onSelect]. */
@Composable
fun PaymentMethodsList(methods: PaymentMethods, onSelect: (PaymentMethods) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(methods.label(), Modifier.fillMaxWidth().clickable { onSelect(methods) }.padding(8.dp))
        if (methods.hasVouchersEnabled) {
            Text(stringResource(R.string.vouchers_can_be_used), Modifier.padding(horizontal = 8.dp))
        }
    }
}
