package app.storeitems

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.StoreInformation

/**
 * One module (row) of the store page. [rowId] tells the modules apart; each binds itself to the
 * store once it has loaded.
 */
abstract class StoreBaseLayout(context: Context, val rowId: Int) : FrameLayout(context) {

    /** The store shown, set by [bindStore]. */
    var store: StoreInformation? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    abstract fun bindStore(store: StoreInformation)

    /** Adds a row with an icon, a title and an optional subtitle (layout orders_store_row). */
    protected fun addTextRow(title: CharSequence?, subtitle: CharSequence?): View {
        val row = LayoutInflater.from(context).inflate(R.layout.orders_store_row, this, false)
        row.findViewById<TextView>(R.id.rowTitle).text = title
        val subtitleView = row.findViewById<TextView>(R.id.rowSubtitle)
        subtitleView.text = subtitle
        subtitleView.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        addView(row)
        return row
    }

    protected fun rowIcon(row: View): ImageView = row.findViewById(R.id.rowIcon)
}
