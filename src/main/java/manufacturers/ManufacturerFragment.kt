package manufacturers

import android.view.View
import androidx.fragment.app.Fragment

/** The manufacturer page; [isLoading] shows while its content loads. */
class ManufacturerFragment : Fragment() {
    var isLoading: Boolean = false
        private set

    /** Shows or hides the page's loading state (its content is hidden while loading). */
    fun setLoading(loading: Boolean) {
        isLoading = loading
        view?.visibility = if (loading) View.INVISIBLE else View.VISIBLE
    }
}
