package E6

import android.view.View
import android.widget.Toast
import app.analytics.ImpressionEvent
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

/**
 * The bucket screen's callbacks; [kind] picks one: 0 keeps an item impression, 1 closes the
 * screen, 2 shows a loaded bucket, 3 reports a load error, 4 shows or hides the loading overlay and
 * 5 hides the list when the bucket is empty.
 */
class BucketAction(private val activity: BrowseBucketActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> activity.viewModel.trackImpression(value as ImpressionEvent)
            1 -> activity.finish()
            2 -> {
                activity.bucket = value as DiscoverBucket
                activity.setupContent()
            }
            3 -> {
                activity.binding.overlayView.visibility = View.GONE
                Toast.makeText(activity, R.string.misc_bucket_load_failed, Toast.LENGTH_SHORT).show()
            }
            4 -> activity.binding.overlayView.visibility = if (value as Boolean) View.VISIBLE else View.GONE
            else -> activity.binding.rvView.visibility = if (value as Boolean) View.GONE else View.VISIBLE
        }
    }
}
