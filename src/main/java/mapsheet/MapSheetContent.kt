package mapsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem
import app.common.DateUtils2
import app.ui.item2.BannerContent
import pickup.PickupTimeText

/**
 * The browse map's sheet as one block: its error with a retry, or how many bags it stands for.
 * [onRetry] gets the error, [onSelect] a tapped store or bag.
 */
@Composable
fun MapSheetContent(data: MapBottomSheetData?, onRetry: (Any?) -> Unit, onSelect: (Any?) -> Unit) {
    val error = data?.errorInfo
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        if (error != null) {
            Text(stringResource(R.string.map_sheet_error))
            Text(stringResource(R.string.discover_error_retry), Modifier.clickable { onRetry(error) }.padding(top = 8.dp))
        } else {
            Text(stringResource(R.string.map_sheet_count, data?.fullList?.fullListCount ?: 0), fontWeight = FontWeight.Bold)
        }
    }
}

/** One store of the sheet's list ([index] in its stores): the store, which opens its preview, and its bags' cards. */
@Composable
fun MapSheetListEntry(index: Int, data: MapBottomSheetData, onRetry: (Any?) -> Unit, onSelect: (Any?) -> Unit) {
    val bags = data.fullList?.storeItemsList?.get(index) as List<*>? ?: return
    val store = (bags.firstOrNull() as BasicItem?)?.store ?: return
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(store.storeName.orEmpty(), Modifier.clickable { onSelect(store) }, fontWeight = FontWeight.Bold)
        for (bag in bags) BannerContent.ItemCard(bag as BasicItem) { onSelect(it) }
    }
}

/** A flash sale's pickup line on its card: the time its window ends. */
@Composable
fun PickupEndText(intervalEnd: String?) = PickupTimeText(DateUtils2.formatTime(LocalContext.current, intervalEnd))
