package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.app.tgtg.R

/** A one-line message bar at the bottom of a screen; [show] shows a text, [hide] takes it away. */
class MessageBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    fun show(message: CharSequence) {
        text = message
        visibility = View.VISIBLE
    }

    /** Tells that the phone is offline. */
    fun show() = show(context.getString(R.string.no_internet_connection))

    fun hide() {
        visibility = View.GONE
    }
}
