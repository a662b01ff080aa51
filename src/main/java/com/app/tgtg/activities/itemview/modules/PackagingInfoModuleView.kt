/*
 * Has no behavior of its own: it inflates the packaging-info layout into itself on construction
 * and exposes the binding so callers can fill the views.
 */
package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.binding.PackagingInfoModuleBinding
import com.app.tgtg.activities.itemview.modules.ModuleView

class PackagingInfoModuleView : ModuleView {

    var binding = PackagingInfoModuleBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
