package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.databinding.BindingComponents
import com.app.tgtg.R

/** The Discover row that describes the referral programme to businesses: one text. */
class DescriptionRowBinding(val root: View) {
    val descriptionText: TextView = root.findViewById(R.id.discover_description_text)

    companion object {
        /** Registers this binding for its layout; read before the layout is inflated. */
        @JvmStatic
        val classInit: Int = BindingComponents.register(R.layout.discover_description_row) { DescriptionRowBinding(it) }
    }
}

/** The Discover row that advertises jobs: context line, headline and a close button. */
class JobRowBinding(val root: View) {
    val jobContextText: TextView = root.findViewById(R.id.discover_job_context)
    val jobHeadlineText: TextView = root.findViewById(R.id.discover_job_headline)
    val closeBtn: ImageView = root.findViewById(R.id.discover_job_close)

    companion object {
        @JvmStatic
        val classInit: Int = BindingComponents.register(R.layout.discover_job_row) { JobRowBinding(it) }
    }
}
