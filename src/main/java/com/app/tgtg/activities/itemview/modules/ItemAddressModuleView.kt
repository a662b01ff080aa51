/*
 * Item detail module that only hosts a list item layout. Each constructor inflates ListItemBinding
 * into this view, so callers fill the binding directly.
 */
package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.binding.ListItemBinding
import com.app.tgtg.activities.itemview.modules.ModuleView

class ItemAddressModuleView : ModuleView {

    lateinit var binding: ListItemBinding

    constructor(context: Context) : super(context) {
        binding = ListItemBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ListItemBinding.inflate(LayoutInflater.from(context), this)
    }
}
