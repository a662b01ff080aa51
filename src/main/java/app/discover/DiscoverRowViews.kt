package app.discover

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.itemlist.CarouselItem
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/**
 * A discover row of text: the bucket's title over its text (subtext, else description). The
 * simple rows below differ in colour and in what a tap or the close button does.
 */
open class TextBlockRowView(context: Context, background: Int) : DiscoverRowView(context) {

    protected val content = LinearLayout(context)
    protected val titleView = TextView(context)
    protected val textView = TextView(context)
    var row: BucketItem? = null
        private set

    init {
        val padding = (16 * resources.displayMetrics.density).toInt()
        content.orientation = LinearLayout.VERTICAL
        content.setPadding(padding, padding, padding, padding)
        content.setBackgroundColor(background)
        titleView.setTextColor(0xFF1F1F1F.toInt())
        titleView.textSize = 16f
        textView.setTextColor(0xFF5A5A5A.toInt())
        content.addView(titleView)
        content.addView(textView)
        addView(content)
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun setDiscoverRow(discoverRow: BucketItem) {
        row = discoverRow
        val bucket = discoverRow as? DiscoverBucket ?: return
        titleView.text = bucket.title
        textView.text = bucket.subtext ?: bucket.description
        textView.visibility = if (textView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

/** A section header of the discover list. */
class HeaderRowView(context: Context) : TextBlockRowView(context, 0xFFFFFFFF.toInt())

/** A discover row that only informs. */
class StaticRowView(context: Context) : TextBlockRowView(context, 0xFFF4F4F4.toInt())

/** A highlighted discover banner. */
class BannerRowView(context: Context) : TextBlockRowView(context, 0xFFFFE8A3.toInt())

/** A discover card that the user can open: a tap hands its row to [onCardClicked]. */
class CardRowView(context: Context) : TextBlockRowView(context, 0xFFE8F1EE.toInt()) {
    var onCardClicked: ((BucketItem?) -> Unit)? = null

    init {
        setOnClickListener { onCardClicked?.invoke(row) }
    }
}

/** A discover row with a close button: closing runs [selfRemovalRunnable], which takes the row out. */
open class DismissibleRowView(context: Context, background: Int = 0xFFF4F4F4.toInt()) : TextBlockRowView(context, background) {
    var selfRemovalRunnable: Runnable? = null

    init {
        val close = TextView(context)
        close.setText(R.string.discover_close)
        close.setTextColor(0xFF1F5C4F.toInt())
        close.gravity = Gravity.END
        close.setOnClickListener { selfRemovalRunnable?.run() }
        content.addView(close)
    }
}

/** A dismissible discover card, on the card colour. */
class DismissibleCardView(context: Context) : DismissibleRowView(context, 0xFFE8F1EE.toInt())

/**
 * A discover row of cards that scroll sideways. The adapter shares one [viewPool] among such rows;
 * a tap on a card hands it and its position to [itemConsumer].
 */
class CarouselRowView(context: Context) : TextBlockRowView(context, 0xFFFFFFFF.toInt()) {
    var itemConsumer: ((CarouselItem, Int) -> Unit)? = null
    private val list = RecyclerView(context)

    var viewPool: RecyclerView.RecycledViewPool? = null
        set(value) {
            field = value
            if (value != null) list.setRecycledViewPool(value)
        }

    init {
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        content.addView(list)
    }
}
