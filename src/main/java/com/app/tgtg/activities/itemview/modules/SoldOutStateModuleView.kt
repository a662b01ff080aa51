/*
 * Inflates the sold-out-state layout into itself on construction and exposes that binding for
 * callers to populate, along with an optional onFavoriteClick callback that stays null until
 * assigned.
 */
package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.binding.SoldOutStateModuleBinding
import com.app.tgtg.activities.itemview.modules.ModuleView
import com.app.tgtg.model.remote.item.response.BasicItem

class SoldOutStateModuleView : ModuleView {

    var binding = SoldOutStateModuleBinding.inflate(LayoutInflater.from(context), this)

    var onFavoriteClick : ((item : BasicItem) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
