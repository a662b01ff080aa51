package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * A section of the item screen (address, description, price, rating, packaging, sold-out state,
 * nearby stores). Each module inflates its own layout into itself and keeps the item it shows.
 */
open class ModuleView : LinearLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var boundItem: BasicItem? = null

    init {
        orientation = VERTICAL
    }

    /** The item this module shows, null until one is bound. */
    val item: BasicItem?
        get() = boundItem

    fun setItem(item: BasicItem) {
        boundItem = item
    }

    /** Shows [item]; the listener is the screen that hosts the module. */
    open fun bind(item: BasicItem, listener: Any?) {
        setItem(item)
    }
}
