package app.rating

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** One score of a rating scale, as the scale reports a tap on it. */
class ListItem(val rating: Int)

/** What a rating scale reports: the score tapped, and the position now selected. */
interface RatingCallback {
    fun onItemClicked(item: ListItem, position: Int)

    fun onPositionChanged(position: Int)
}

/** The scale of the satisfaction survey row: one box a score, the selected one marked. */
class NpsRatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** Shows [ratings] with the one at [selection] selected; a tap selects a box and reports it to [listener]. */
    fun setup(ratings: List<Int>, selection: Int, listener: RatingCallback) {
        removeAllViews()
        ratings.forEachIndexed { position, rating ->
            val box = TextView(context).apply {
                text = rating.toString()
                gravity = Gravity.CENTER
                isSelected = position == selection
                setOnClickListener {
                    for (i in 0 until childCount) getChildAt(i).isSelected = i == position
                    listener.onItemClicked(ListItem(rating), position)
                    listener.onPositionChanged(position)
                }
            }
            addView(box, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
