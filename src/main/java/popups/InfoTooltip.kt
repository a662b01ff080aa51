/*
 * Builds the tooltip's views in code on every showAt call and opens them in a focusable
 * PopupWindow below the anchor. The caller gets the window back so it can dismiss it.
 */
package popups

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/** A small popup with a title and a message, shown under a view; a tap outside closes it. */
class InfoTooltip(
    private val inflater: LayoutInflater,
    private val title: String,
    private val message: String,
    private val style: Int,
) {
    fun showAt(anchor: View): PopupWindow {
        val context = inflater.context
        // 12dp in pixels: at density 2.0 this is 24 px.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(Color.rgb(0x2A, 0x2A, 0x2A))
            addView(TextView(context).apply { text = title; setTextColor(Color.WHITE) })
            addView(TextView(context).apply { text = message; setTextColor(Color.rgb(0xE0, 0xE0, 0xE0)) })
        }
        // The popup sizes itself to wrap its content, and true makes it focusable.
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // A background drawable lets outside touches dismiss the popup. Making it transparent
        // leaves the content's own color showing.
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isOutsideTouchable = true
        popup.showAsDropDown(anchor)
        return popup
    }
}
