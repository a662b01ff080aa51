/*
 * Looks up a detail page's close icon, title and item container by id, once, in bind, and keeps
 * them as fields for the screen to fill and wire.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R

/** Views of a tracking-consent detail page (layout activity_tracking_consent_detail). */
class ActivityTrackingConsentDetailBinding(
    @JvmField val root: View,
    @JvmField val ivCross: ImageView,
    @JvmField val tvTitle: TextView,
    @JvmField val llDetailItems: LinearLayout,
) {
    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityTrackingConsentDetailBinding(
            root,
            root.findViewById(R.id.ivCross),
            root.findViewById(R.id.tvTitle),
            root.findViewById(R.id.llDetailItems),
        )
    }
}
