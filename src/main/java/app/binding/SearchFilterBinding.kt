package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.customview.GenericErrorView

/**
 * The views of Discover's search results: the filter and sort bars above the result list, the
 * empty-results layout with its reset button, and the error view.
 */
class SearchFilterBinding(
    val root: ConstraintLayout,
    val arrowImage: ImageView,
    val errorView: GenericErrorView,
    val filtersLayout: RelativeLayout,
    val recyclerView: RecyclerView,
    val sortLayout: LinearLayout,
    val emptyLayout: ConstraintLayout,
    val resetButton: TextView,
    val sortText: TextView,
) {
    /** The no-results animation in [emptyLayout]; it shows once its composition has loaded. */
    val animation: View = emptyLayout.findViewById(R.id.search_no_results_animation)

    /** The part that holds the results: the whole screen. */
    val resultsContainer: ConstraintLayout
        get() = root

    /** The results list. */
    val rvResults: RecyclerView
        get() = recyclerView
}
