package app.order.ui2

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

/** A card of the order screen built from plain text rows: a title and the rows under it. */
internal class OrderCardText(context: Context, titleRes: Int) : LinearLayout(context) {
    private val rows = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(TextView(context).apply {
            setText(titleRes)
            setTextAppearance(android.R.style.TextAppearance_Medium)
        })
        addView(rows)
    }

    /** Shows [texts], leaving out the empty ones. */
    fun setRows(texts: List<String?>) {
        rows.removeAllViews()
        texts.filterNot { it.isNullOrEmpty() }.forEach { text ->
            rows.addView(TextView(context).apply { this.text = text })
        }
    }
}
