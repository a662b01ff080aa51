/*
 * Builds a form field in code: a horizontal row of the country-code box and the text box, stacked
 * above a dark red error line. Callers set the input type, attach listeners to either box, and
 * show or clear the error. Each listener is wrapped in a TextWatcher. After each edit, that
 * watcher passes the editable, this view and the listener to InputFieldTextListener. The
 * country-code box takes no space until setCountryCode is called.
 */
package com.app.tgtg.customview

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.country.InputFieldTextListener

/**
 * A form field: an optional country-code box (shown once a code is set, for phone numbers), the
 * text box and an error line under them. Listeners get the text, trimmed, after each change.
 */
class InputFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val countryCode = EditText(context).apply { visibility = View.GONE }
    private val input = EditText(context)
    private val error = TextView(context).apply {
        setTextColor(Color.rgb(0xC6, 0x28, 0x28))
        visibility = View.GONE
    }

    init {
        orientation = VERTICAL
        val row = LinearLayout(context).apply { orientation = HORIZONTAL }
        row.addView(countryCode, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Zero width with weight 1 gives the text box all the row width the country-code box
        // leaves, or the whole row while that box is GONE.
        row.addView(input, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(error, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    val text: String
        get() = input.text.toString()

    fun setInputType(type: Int) {
        input.inputType = type
    }

    fun setTextChangeListener(listener: (String) -> Unit) {
        // Adds a watcher rather than replacing one, so every listener passed in over time keeps
        // being called.
        input.addTextChangedListener(watcher(listener))
    }

    fun setCountryCode(code: String) {
        // Nothing here hides the box again. A listener added earlier with
        // setCountryCodeTextChangeListener is also called for the code set here.
        countryCode.visibility = View.VISIBLE
        countryCode.setText(code)
    }

    fun setCountryCodeTextChangeListener(listener: (String) -> Unit) {
        countryCode.addTextChangedListener(watcher(listener))
    }

    fun showError(message: String) {
        error.text = message
        error.visibility = View.VISIBLE
    }

    fun clearError() {
        error.text = null
        error.visibility = View.GONE
    }

    private fun watcher(listener: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // A null editable is skipped, so the listener never runs for it.
            if (s != null) InputFieldTextListener(this@InputFieldView, listener, 0).invoke(s)
        }
    }
}
