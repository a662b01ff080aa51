/*
 * Wraps the inflated bucket layout and looks up each view by id once, at construction, so a
 * missing id fails then rather than at first use. inflate passes no parent, so the root gets no
 * layout params from a container.
 */
package B7

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R
import com.google.android.material.appbar.AppBarLayout

/** The bucket screen (layout misc_activity_browse_bucket): toolbar, list and loading overlay. */
class PageBinding(private val rootView: View) : ViewBinding {
    /** The toolbar: back button and title. */
    class Toolbar(val root: View) {
        val ivToolbarBack: ImageButton = root.findViewById(R.id.bucket_toolbar_back)
        val labelText: TextView = root.findViewById(R.id.bucket_toolbar_title)
    }

    val appBarLayout: AppBarLayout = rootView.findViewById(R.id.bucket_app_bar)
    /**
     * titleText is the whole toolbar holder, not a text view; the title itself is
     * titleText.labelText.
     */
    val titleText = Toolbar(rootView.findViewById(R.id.bucket_toolbar))
    val rvView: RecyclerView = rootView.findViewById(R.id.bucket_list)
    val overlayView: View = rootView.findViewById(R.id.bucket_overlay)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PageBinding =
            PageBinding(inflater.inflate(R.layout.misc_activity_browse_bucket, null, false))
    }
}
