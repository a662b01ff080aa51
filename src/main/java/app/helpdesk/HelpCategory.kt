package app.helpdesk

import androidx.annotation.StringRes
import com.app.tgtg.R

/** The help-centre categories: the topic list shows one row each. */
enum class HelpCategory(private val trackingLabel: String, @StringRes val titleRes: Int) {
    ORDER("order", R.string.help_center_order_help),
    FAQ("faq", R.string.faq_how_works_question),
    JOIN_TGTG("join", R.string.help_center_join);

    /** The category as analytics name it. */
    fun label(): String = trackingLabel
}
