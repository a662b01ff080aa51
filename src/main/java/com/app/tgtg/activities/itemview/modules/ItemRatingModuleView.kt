/*
 * A module view that inflates the item-rating layout into itself when constructed and collects the
 * ItemRating entries passed to addRating, in call order and keeping duplicates.
 */
package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.binding.ItemRatingModuleBinding
import app.country.ItemRating
import com.app.tgtg.activities.itemview.modules.ModuleView

class ItemRatingModuleView : ModuleView {

    private val ratings = mutableListOf<ItemRating>()

    /**
     * This runs after either super constructor, so context is already set.
     */
    var binding = ItemRatingModuleBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun addRating(rating: ItemRating) {
        ratings.add(rating)
    }

}
