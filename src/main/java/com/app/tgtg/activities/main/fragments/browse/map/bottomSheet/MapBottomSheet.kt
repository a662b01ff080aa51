package com.app.tgtg.activities.main.fragments.browse.map.bottomSheet

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The browse map's bottom sheet view; the map screen's layout holds it. */
class MapBottomSheet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    companion object {
        /** The flag value the merged click callbacks read before they write the sheet's state. */
        @JvmField
        var DEFAULT_FLAG = 0
    }
}
