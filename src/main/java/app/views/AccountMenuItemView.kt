/*
 * Builds a horizontal settings row in code, with no layout file. The label is read once from the
 * XML android:text attribute, callers change the value text through displayValue or setSubTitle,
 * and setEmailBreadcrumb shows or hides a small square after them. The file also adds a
 * click-handler extension for any view.
 */
package app.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of the account details: its label (android:text), the value it shows ([displayValue]) and
 * a dot that marks an e-mail still to be verified ([setEmailBreadcrumb]).
 */
class AccountMenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val label = TextView(context)
    private val value = TextView(context)
    private val breadcrumb = View(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The 16 dp is turned into pixels through the display density; at density 2.0 each side
        // gets 32 px.
        val padding = dp(16)
        setPadding(padding, padding, padding, padding)
        isClickable = true
        // Only android:text is requested, so index 0 of the typed array is that attribute; recycle
        // must follow the read because typed arrays are pooled.
        val styled = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        label.text = styled.getText(0)
        styled.recycle()
        label.setTextColor(Color.rgb(0x1B, 0x1B, 0x1B))
        value.setTextColor(Color.rgb(0x5F, 0x63, 0x68))
        value.gravity = Gravity.END
        breadcrumb.setBackgroundColor(Color.rgb(0xE5, 0x39, 0x35))
        breadcrumb.visibility = View.GONE
        // Width 0 with weight 1 on both texts splits the width left after the square evenly
        // between label and value.
        addView(label, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(value, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(breadcrumb, LayoutParams(dp(8), dp(8)).apply { marginStart = dp(8) })
    }

    /**
     * Setting null clears the shown value.
     */
    var displayValue: String?
        get() = value.text?.toString()
        set(text) {
            value.text = text
        }

    /**
     * Same effect as assigning displayValue.
     */
    fun setSubTitle(text: String) {
        displayValue = text
    }

    fun setEmailBreadcrumb(show: Boolean) {
        breadcrumb.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * toInt rounds toward zero: 16 dp at density 2.625 gives 42 px, and 8 dp at 1.5 gives 12 px.
     */
    private fun dp(value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}

/** Click handler on a view. */
fun View.setClickHandler(action: (View) -> Unit) = setOnClickListener { action(it) }
