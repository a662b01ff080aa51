/*
 * Shows a job row with context and headline text from a DiscoverBucket, plus a close button. The
 * constructor inflates the binding and sets up a UserViewModel that is resolved lazily. When the
 * view is attached, the whole row gets a click action carrying the careers URL from the current
 * configuration. setDiscoverRow binds the texts and gives the close button its own click action.
 */
package app.discover

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.binding.JobRowBinding
import app.callbacks.UiActionHandler
import app.databinding.BindingComponents
import app.databinding.BindingInflater
import app.lookup.ViewModelLookup
import app.store.preview.ViewAction
import app.common.ViewExtensions
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.JobRow
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class JobRowView(context: Context, removeSelfFromParent: ViewAction) : DiscoverRowView(context) {

    val removeSelfFromParent: Function1<*, *>
    val viewModelLazy: Lazy<*>
    var binding: JobRowBinding
    lateinit var bucket: DiscoverBucket
    var row: BucketItem? = null

    /**
     * Resolved through viewModelLazy on first read, so the lookup runs during the first
     * onAttachedToWindow.
     */
    private val viewModel: UserViewModel
        get() = viewModelLazy.value as UserViewModel

    init {
        this.removeSelfFromParent = removeSelfFromParent
        this.viewModelLazy = lazy(ViewModelLookup(this, 1))
        val from = LayoutInflater.from(context)
        val classInit = JobRowBinding.classInit
        val mapper = BindingComponents.mapper
        val inflated = BindingInflater.inflate(from, 2131558579, this, true, null) as JobRowBinding
        this.binding = inflated
        setLayoutParams(RecyclerView.LayoutParams(-1, -2))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val careersUrl = viewModel.repository.currentConfiguration().careersUrl
        // If the configuration has no careers URL, the row gets no click action.
        if (careersUrl != null) {
            ViewExtensions.setClickAction(this, UiActionHandler(6,
                this,
                careersUrl
            ))
        }
    }

    override fun setDiscoverRow(discoverRow: BucketItem) {
        if (discoverRow !is JobRow) {
            return
        }

        this.row = discoverRow

        val jobRow = discoverRow as JobRow

        // The lateinit bucket must be assigned before the text reads below, or those reads would
        // throw.
        this.bucket = jobRow.bucket

        val binding = this.binding
        binding.jobContextText.setText(bucket.jobContext)
        binding.jobHeadlineText.setText(bucket.jobHeadline)
        val closeBtn = binding.closeBtn

        // Only the close button gets this action; the row-wide action is set in
        // onAttachedToWindow.
        ViewExtensions.setClickAction(closeBtn, ViewAction(this, 6))
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
