package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/**
 * A text input layout whose field keeps its own background when an error is shown or cleared:
 * only the error text changes.
 */
class NoChangingBackgroundTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextInputLayout(context, attrs) {

    override fun setError(errorText: CharSequence?) {
        val field = editText
        val background = field?.background
        super.setError(errorText)
        if (field != null && field.background !== background) field.background = background
        background?.clearColorFilter()
    }
}
