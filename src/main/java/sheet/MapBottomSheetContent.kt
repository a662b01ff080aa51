package sheet

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import mapsheet.MapBottomSheetData
import mapsheet.MapSheetLazyListBuilder

/** The map sheet's list: the bags or stores of [data], or its error with a retry. */
@Composable
fun MapBottomSheetContent(data: State<MapBottomSheetData?>, onSelect: (Any?) -> Unit, onRetry: (Any?) -> Unit) {
    val sheet = data.value
    LazyColumn {
        MapSheetLazyListBuilder(sheet, onRetry, onSelect, 0).invoke(this)
        if (sheet?.fullList?.storeItemsList != null) MapSheetLazyListBuilder(sheet, onRetry, onSelect, 1).invoke(this)
    }
}
