/*
 * Shows a text row of the discover list as three text views filled from a bucket's title, subtext
 * and optional spacer. setDiscoverRow acts only on DiscoverTextRow items: it keeps the row's
 * bucket, then fills the texts. Both constructors inflate the same layout and give the row the
 * list's width and its content's height.
 */
package app.discover

import app.binding.DiscoverTextRowBinding as TextTripleBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverTextRow
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class DiscoverTextRowView : DiscoverRowView {

    var binding: TextTripleBinding
    private lateinit var bucket: DiscoverBucket


    constructor(context: Context) : super(context) {
        binding = TextTripleBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams =
            RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = TextTripleBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams =
            RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun setDiscoverRow(discoverRow: BucketItem) {
        // Other row kinds leave the texts as they were.
        if (discoverRow !is DiscoverTextRow) return

        bucket = discoverRow.bucket

        binding.run {
            tertiaryText.text = bucket.title
            primaryText.text = bucket.subtext
            // INVISIBLE rather than GONE keeps the middle line's space; its old text stays but is
            // not shown.
            if (bucket.spacer.isNullOrEmpty()) {
                secondaryText.visibility = View.INVISIBLE
            } else {
                secondaryText.text = bucket.spacer
                secondaryText.visibility = View.VISIBLE
            }
        }
    }
}
