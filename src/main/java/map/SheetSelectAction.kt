package map

import com.app.tgtg.activities.main.fragments.browse.map.bottomSheet.MapBottomSheet

/** A store or bag tapped in the map sheet's list (kind 1): the sheet's select handler takes it. */
class SheetSelectAction(private val sheet: MapBottomSheet, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(selected: Any?) = sheet.onSelect(selected)
}
