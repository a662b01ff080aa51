/*
 * Shows a bucket's title and subtitle with a progress bar that animates on every bind. Both
 * constructors inflate the same binding and set the bar to the start value. setDiscoverRow then
 * runs a ValueAnimator from 50 to 85 or 100, depending on the row's expanded flag. Each animated
 * value goes to a ProgressAnimationListener.
 */
package app.discover

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.animation.ProgressAnimationListener
import app.binding.ProgressRowBinding
import app.databinding.BindingComponents
import app.databinding.BindingInflater
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.ProgressRow
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class ProgressRowView : DiscoverRowView {

    val binding: ProgressRowBinding
    lateinit var bucket: DiscoverBucket
    var expanded: Boolean = false
    val startValue: Int
    val collapsedValue: Int
    /**
     * Progress targets: the bar starts at startValue, then moves to expandedValue when expanded
     * and to collapsedValue otherwise.
     */
    val expandedValue: Int

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    ) {
        this.startValue = 50
        this.collapsedValue = 85
        this.expandedValue = 100
        val from = LayoutInflater.from(getContext())
        val classInit = ProgressRowBinding.classInit
        val mapper = BindingComponents.mapper
        val inflated = BindingInflater.inflate(from, 2131558576, this, true, null) as ProgressRowBinding
        this.binding = inflated
        setLayoutParams(RecyclerView.LayoutParams(-1, -2))
        // This matches startValue, so the bar shows 50 before the first animation starts.
        binding.progressBar.setProgress(50)
    }

    constructor(context: Context) : super(context) {
        this.startValue = 50
        this.collapsedValue = 85
        this.expandedValue = 100
        val from = LayoutInflater.from(getContext())
        val classInit = ProgressRowBinding.classInit
        val mapper = BindingComponents.mapper
        val inflated = BindingInflater.inflate(from, 2131558576, this, true, null) as ProgressRowBinding
        this.binding = inflated
        setLayoutParams(RecyclerView.LayoutParams(-1, -2))
        binding.progressBar.setProgress(50)
    }

    override fun setDiscoverRow(discoverRow: BucketItem) {
        // Items that are not a ProgressRow are ignored, and no animation starts.
        if (discoverRow !is ProgressRow) {
            return
        }

        val progressRow = discoverRow as ProgressRow
        this.bucket = progressRow.bucket
        this.expanded = progressRow.expanded
        val binding = this.binding
        binding.titleText.setText(bucket.title)
        binding.subtitleText.setText(bucket.subtext)
        val values = IntArray(2)
        values[0] = startValue
        // Example: when expanded is true the bar animates from 50 to 100; when false, from 50 to
        // 85.
        values[1] = if (expanded) expandedValue else collapsedValue
        val animator = ValueAnimator.ofInt(*values)
        animator.addUpdateListener(ProgressAnimationListener(this, 7))
        // Each bind waits 300 ms, then animates over 800 ms, so a rebound row replays from 50.
        animator.setStartDelay(300L)
        animator.setDuration(800L)
        animator.start()
    }

    companion object {

        const val VIEW_TYPE = 0
    }
}
