package com.app.tgtg.customview.manufactureaddressfragment

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/** One line of the address form: a single-line text field. */
class AddressEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextInputEditText(context, attrs) {

    init {
        isSingleLine = true
    }
}
