package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import app.databinding.BindingComponents
import com.app.tgtg.R

/** The Discover row that shows the user's progress: title, subtitle and a bar that fills. */
class ProgressRowBinding(val root: View) {
    val titleText: TextView = root.findViewById(R.id.discover_progress_title)
    val subtitleText: TextView = root.findViewById(R.id.discover_progress_subtitle)
    val progressBar: ProgressBar = root.findViewById(R.id.discover_progress_bar)

    companion object {
        /** Registers this binding for its layout; read before the layout is inflated. */
        @JvmStatic
        val classInit: Int = BindingComponents.register(R.layout.dsc_progress_row) { ProgressRowBinding(it) }
    }
}

/** The Discover row of three lines of text: title, subtext and an optional spacer text. */
class DiscoverTextRowBinding(val root: View) {
    val tertiaryText: TextView = root.findViewById(R.id.discover_text_title)
    val primaryText: TextView = root.findViewById(R.id.discover_text_subtext)
    val secondaryText: TextView = root.findViewById(R.id.discover_text_spacer)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DiscoverTextRowBinding =
            DiscoverTextRowBinding(inflateRoot(inflater, R.layout.dsc_text_row, parent, attachToParent))
    }
}
