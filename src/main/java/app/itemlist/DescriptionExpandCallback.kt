package app.itemlist

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.customview.ExpandableTextView
import com.app.tgtg.model.remote.item.response.ManufacturerItem

/**
 * Expands the manufacturer item's description in [descriptionView]: the whole description,
 * followed by a coloured "less" that tells the user a tap folds it again.
 */
class DescriptionExpandCallback(
    private val activity: ManufacturerItemDetailsActivity,
    private val item: ManufacturerItem,
    private val descriptionView: ExpandableTextView,
) : ExpandableTextView.ExpandActivatedCallback {

    override fun onExpandActivated() {
        val less = activity.getString(R.string.read_less)
        val text = SpannableStringBuilder(item.information.description.orEmpty()).append(' ')
        val start = text.length
        text.append(less)
        text.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(activity, R.color.deep_teal)),
            start,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        descriptionView.showExpanded(text)
    }
}
