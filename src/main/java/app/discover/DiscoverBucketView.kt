/*
 * Shows the empty-bucket row of the discover list: a title, subtext and change-location button
 * taken from a bucket, plus an Instagram follow block shown only when the current user has an
 * Instagram URL. The adapter hands a row item to setDiscoverRow, and only a DiscoverBucketRow
 * fills the texts and wires the button. The view model is resolved lazily and first read in
 * onAttachedToWindow, once the view sits in a window. Both constructors size the row the same way
 * from the screen and the main activity's bottom bar.
 */
package app.discover

import app.binding.DiscoverEmptyBucketBinding as ViewBindingBase
import app.common.DimensionUtils
import app.common.onClick
import app.common.ContextUtils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucketRow
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class DiscoverBucketView : DiscoverRowView {

    private val binding: ViewBindingBase
    private lateinit var bucket: DiscoverBucket

    /** Told of each impression of the bucket's items, for tracking. */
    var impressionListener: ((app.analytics.ImpressionEvent) -> Unit)? = null

    /**
     * Lazy, so the owner lookup waits until first use; if the lookup finds no owner, its !!
     * throws.
     */
    private val viewModel by lazy(ViewModelInitializer(this, 0))

    constructor(context: Context) : super(context) {
        binding = ViewBindingBase.inflate(LayoutInflater.from(context), this, true)
        // Full screen width; the height is the screen less the bottom bar and 200 dp, e.g. a 2000
        // px screen with a 150 px bar and dp(200) giving 600 px leaves 1250 px. The context must
        // lead to a MainActivity, or the cast throws.
        layoutParams = RecyclerView.LayoutParams(
            context.resources.displayMetrics.widthPixels,
            context.resources.displayMetrics.heightPixels -
                    (ContextUtils.findActivity(context) as MainActivity).bottomBarHeight(false) - DimensionUtils.dp(200))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewBindingBase.inflate(LayoutInflater.from(context), this, true)
        layoutParams = RecyclerView.LayoutParams(
            context.resources.displayMetrics.widthPixels,
            context.resources.displayMetrics.heightPixels -
                    (ContextUtils.findActivity(context) as MainActivity).bottomBarHeight(false) - DimensionUtils.dp(200))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The user is read on every attach, so a recycled row shows the current URL.
        val instaUrl = viewModel.userRepository.currentUser().instagramUrl
        binding.run {
            // A null or empty URL hides the whole block; each branch sets all five views, so a
            // reused view keeps none of the other state.
            if (instaUrl.isNullOrEmpty()) {
                instaLine.visibility = View.GONE
                instaIcon.visibility = View.GONE
                instaTitle.visibility = View.GONE
                instaDescription.visibility = View.GONE
                btnFollowOnInsta.visibility = View.GONE
            } else {
                instaLine.visibility = View.VISIBLE
                instaIcon.visibility = View.VISIBLE
                instaTitle.visibility = View.VISIBLE
                instaDescription.visibility = View.VISIBLE
                btnFollowOnInsta.visibility = View.VISIBLE
                // The click opens the URL read at this attach.
                btnFollowOnInsta.onClick {
                    context.openUrl(instaUrl)
                }
            }
        }
    }

    override fun setDiscoverRow(discoverRow: BucketItem) {
        // Other row kinds leave the view as it was.
        if (discoverRow !is DiscoverBucketRow) return

        // Reading this lateinit field before a DiscoverBucketRow was set throws.
        bucket = discoverRow.bucket

        binding.run {
            titleText.text = bucket.title
            subtext.text = bucket.subtext
            btnChangeLocation.text = bucket.button
            instaTitle.text = bucket.socialTitle
            instaDescription.text = bucket.socialDescription
            btnFollowOnInsta.text = bucket.socialButton

            btnChangeLocation.onClick {
                context.navigateToChangeLocation()
            }
        }
    }

    companion object {
        const val ROW_ID = 0
    }
}
