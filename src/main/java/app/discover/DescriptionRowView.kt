/*
 * Shows a bucket's description text as a full-width list row. The constructor inflates the binding
 * into this view once. Each later setDiscoverRow call then fills the text from the row's bucket
 * and attaches a click action to the whole row.
 */
package app.discover

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.binding.DescriptionRowBinding
import app.databinding.BindingComponents
import app.databinding.BindingInflater
import app.store.preview.ViewAction
import app.common.ViewExtensions
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.DescriptionRow

class DescriptionRowView(context: Context) : BaseRowView(context, 4) {

    val binding: DescriptionRowBinding
    var description: String? = null

    init {
        val from = LayoutInflater.from(context)
        val classInit = DescriptionRowBinding.classInit
        val mapper = BindingComponents.mapper
        val inflated = BindingInflater.inflate(from, 2131558600, this, true, null) as DescriptionRowBinding
        this.binding = inflated
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the row spans the list and
        // fits its content.
        setLayoutParams(RecyclerView.LayoutParams(-1, -2))
    }

    override fun setDiscoverRow(discoverRow: BucketItem) {
        // Items of any other type are ignored, so the previous text and click action stay in
        // place.
        if (discoverRow !is DescriptionRow) {
            return
        }

        val tileRow = discoverRow as DescriptionRow
        val discoverBucket = tileRow.bucket
        this.description = tileRow.description
        // A null bucket throws, but description has already been stored from the row by this
        // point.
        if (discoverBucket == null) {
            throw UninitializedPropertyAccessException("lateinit property bucket has not been initialized")
        }
        binding.descriptionText.setText(discoverBucket.description)
        ViewExtensions.setClickAction(this, ViewAction(this, 12))
    }

    companion object {

        const val VIEW_TYPE = 0
    }
}
