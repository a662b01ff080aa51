package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.tgtg.R

/** The views of a filter chip: its background, its icon in a circle and its title. */
class FilterSelectorButtonBinding(
    val root: View,
    val appCompatImageView: ImageView,
    val topCircleView: ImageView,
    val titleTextView: TextView,
) {
    companion object {
        @JvmStatic
        fun bind(view: View): FilterSelectorButtonBinding = FilterSelectorButtonBinding(
            view,
            view.findViewById(R.id.filter_selector_background),
            view.findViewById(R.id.filter_selector_icon),
            view.findViewById(R.id.filter_selector_title),
        )
    }
}
