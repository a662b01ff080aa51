package callbacks

import com.app.tgtg.activities.main.fragments.browse.map.bottomSheet.MapBottomSheet

/** The map sheet's retry after a failed load (kind 1): the sheet's retry handler takes the error. */
class SheetCallback(private val sheet: MapBottomSheet, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(error: Any?) = sheet.onRetry(error)
}
