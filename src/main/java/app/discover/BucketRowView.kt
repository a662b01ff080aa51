/*
 * Shows one Discover bucket as a titled row with a browse button. setDiscoverRow keeps only
 * BucketRowItem rows, stores their bucket and compact flag, and calls setup to fill the binding. A
 * tap anywhere on the row is forwarded to the button.
 */
package app.discover

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BucketRowBinding
import app.common.DimensionUtils
import app.common.ViewExtensions
import app.store.preview.ClickDispatcher
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketRowItem
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class BucketRowView(context: Context) : DiscoverRowView(context) {

    lateinit var bucket: DiscoverBucket
    var binding: BucketRowBinding
    private var isCompact = false

    init {
        this.binding = BucketRowBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row takes the list's full width and
        // gets its height from its content.
        this.layoutParams = RecyclerView.LayoutParams(-1, -2)
    }

    override fun setDiscoverRow(discoverRow: BucketItem) {
        if (discoverRow !is BucketRowItem) {
            // Any other row type leaves the previous bucket and layout in place.
            return
        }
        bucket = discoverRow.bucket
        isCompact = discoverRow.isCompact
        setup()
    }

    /**
     * Reads the lateinit bucket, so it throws if called before setDiscoverRow has stored one.
     */
    fun setup() {
        val bucketData = bucket
        binding.bucketTitle.setText(bucketData.title)
        binding.btnBrowseBucket.setText(bucketData.button)
        val layoutParams = binding.bucketContent.getLayoutParams() as ViewGroup.MarginLayoutParams
        // Compact rows keep whatever margins the content view already has.
        if (!this.isCompact) {
            layoutParams.setMargins(
                DimensionUtils.dpToPx(8),
                0,
                DimensionUtils.dpToPx(8),
                0
            )
        }
        binding.bucketContent.setLayoutParams(layoutParams)
        // The button of a donation's row opens the donation.
        if (bucketData.donation != null) binding.btnBrowseBucket.setOnClickListener { ClickDispatcher(this, 9).invoke(null) }
        else binding.btnBrowseBucket.setOnClickListener(null)
        // With no donation the button has no listener, so the forwarded click does nothing.
        ViewExtensions.setOnClick(this) { binding.btnBrowseBucket.performClick() }
    }
}
