/*
 * Builds the row in code. It reads the label from android:text in the XML attributes, then adds a
 * weighted label and a switch. The switch's changes go to one replaceable listener.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

/**
 * A settings row: its label (the layout's android:text) and a switch. [setToggle] shows a stored
 * state without reporting it; only the user's changes reach the listener.
 */
class SettingsToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val label = TextView(context)
    private val switch = Switch(context)
    private var listener: ((Boolean) -> Unit)? = null

    val isToggled: Boolean
        get() = switch.isChecked

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Index 0 of the returned array is android:text. Without that attribute getText gives null
        // and the label stays empty.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        label.text = a.getText(0)
        a.recycle()
        addView(label, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(switch)
        switch.setOnCheckedChangeListener { _, checked -> listener?.invoke(checked) }
    }

    fun setToggle(checked: Boolean) {
        val current = listener
        // The switch's change callback runs inside the next line, so clearing the listener first
        // keeps this change from being reported.
        listener = null
        switch.isChecked = checked
        listener = current
    }

    fun setListener(onToggled: (Boolean) -> Unit) {
        listener = onToggled
    }

    fun setIsEnabled(enabled: Boolean) {
        isEnabled = enabled
        // Enabling a LinearLayout does not pass down to its children, so the switch is set
        // separately. An alpha of 0.4 dims the disabled row.
        switch.isEnabled = enabled
        alpha = if (enabled) 1f else 0.4f
    }
}
