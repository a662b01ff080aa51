package com.app.tgtg.activities.main.fragments.browse.map.bottomSheet

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import mapsheet.MapBottomSheetData

/** The browse map's bottom sheet view; the map screen's layout holds it. */
class MapBottomSheet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** What the sheet lists; its content (SwitchingComposableLambda kind 7) draws it. */
    var sheetData: MutableState<MapBottomSheetData?> = mutableStateOf(null)

    /** Takes a store or bag tapped in the list. */
    var onSelect: (Any?) -> Unit = {}

    /** Takes the retry after a failed load. */
    var onRetry: (Any?) -> Unit = {}

    companion object {
        /** The flag value the merged click callbacks read before they write the sheet's state. */
        @JvmField
        var DEFAULT_FLAG = 0
    }
}
