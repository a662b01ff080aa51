/*
 * Renders a scrollable charity item screen from a CharityItem and reports every user action
 * through its callbacks. The only state it keeps is the chosen donation amount. The amount starts
 * at 1, and the minus and plus buttons keep it between 1 and maxAmount. The donate button hands
 * the current value to onDonate.
 */
@file:JvmName("ItemScreenComposablesKt")
@file:JvmMultifileClass

package app.ui.item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.CharityItem

/**
 * Details of one charity item: name, store, description, products, collection notes, a picker
 * for the number of bags to donate (1 up to what is available) and the donate button.
 * [showCall] dials a number; the item model carries no phone number, so no call row shows.
 */
@Composable
fun CharityItemDetails(
    modifier: Modifier = Modifier,
    item: CharityItem,
    onDonate: (Int) -> Unit,
    showCall: (String) -> Unit,
    onInventoryClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    navigateBack: () -> Unit,
) {
    val info = item.information
    // maxAmount is the smaller of the stock and the per-user limit, using the stock when there is
    // no limit, and never less than 1. For example, 5 available with a limit of 2 gives 2. With 0
    // available it gives 1, so the picker still shows 1 while the donate button is disabled.
    val maxAmount = maxOf(1, minOf(item.itemsAvailable, item.userPurchaseLimit ?: item.itemsAvailable))
    // Keyed on item, so passing a different item restarts the count at 1. Plain remember does not
    // keep it across configuration changes.
    val amount = remember(item) { mutableIntStateOf(1) }
    Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = navigateBack) { Text(stringResource(R.string.back)) }
            Text(info.name ?: "", Modifier.weight(1f), fontWeight = FontWeight.Bold, fontSize = 20.sp)
            // The same button serves both states: its label shows whether the item is already a
            // favourite, and it always calls onFavoriteClick.
            TextButton(onClick = onFavoriteClick) { Text(stringResource(if (item.favorite) R.string.favourite else R.string.add_favourite)) }
        }
        // Each optional field (store, description, collection notes) is left out when null rather
        // than shown as blank.
        item.store.storeNameAndBranch?.let { store ->
            Text(store)
        }
        info.description?.let { Text(it) }
        if (info.products.isNotEmpty()) {
            Text(stringResource(R.string.products), Modifier.clickable(onClick = onInventoryClick), fontWeight = FontWeight.Bold)
            // Each product reads as its quantity, then x, then its name.
            info.products.forEach { product -> Text("${product.quantity} x ${product.name}") }
        }
        info.collectionInfo?.let { Text(it) }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = { if (amount.intValue > 1) amount.intValue-- }) { Text("-") }
            Text(amount.intValue.toString())
            TextButton(onClick = { if (amount.intValue < maxAmount) amount.intValue++ }) { Text("+") }
        }
        // The button is enabled only while items are available. It sends the picker's value as it
        // stands at tap time.
        Button(onClick = { onDonate(amount.intValue) }, Modifier.fillMaxWidth(), enabled = item.itemsAvailable > 0) {
            Text(stringResource(R.string.donate))
        }
    }
}
