/*
 * Inflates car_carousel and keeps its card list and page-dot row, found by id, as fields.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R

/** The auto-advancing city-guide carousel of Discover (layout car_carousel): the cards and their page dots. */
class CarouselBinding2(val root: View) {
    val carouselBucketRecyclerView: RecyclerView = root.findViewById(R.id.carousel_bucket_recycler_view)
    val carouselPageIndicatorLayout: LinearLayout = root.findViewById(R.id.carousel_page_indicator_layout)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CarouselBinding2 {
            // Inflating detached makes the inflater return the layout's own root. When
            // attachToParent is true it is added to the parent next, and a null parent leaves it
            // detached.
            val view = inflater.inflate(R.layout.car_carousel, parent, false)
            if (attachToParent) parent?.addView(view)
            return CarouselBinding2(view)
        }
    }
}
