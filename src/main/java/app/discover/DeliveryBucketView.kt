/*
 * Row view for a delivery bucket. It inflates its binding into itself and sizes itself full-width
 * and content-high for a RecyclerView. On binding it copies the bucket's title, subtext, button
 * label and spacer text into the views.
 */
package app.discover

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.DeliveryBucketBinding
import app.common.onClick
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.DeliveryBucketItem
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class DeliveryBucketView : DiscoverRowView {
  val binding: DeliveryBucketBinding
  lateinit var bucket: DiscoverBucket

  constructor(context: Context) : super(context) {
    binding = DeliveryBucketBinding.inflate(LayoutInflater.from(context), this, true)
    layoutParams =
        RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
  }

  /**
   * Repeats the inflation and layout params of the first constructor, for creation with XML
   * attributes.
   */
  constructor(
      context: Context,
      attrs: AttributeSet?,
  ) : super(context, attrs) {
    binding = DeliveryBucketBinding.inflate(LayoutInflater.from(context), this, true)
    layoutParams =
        RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
  }

  override fun setDiscoverRow(discoverRow: BucketItem) {
    // Other row types are ignored; bucket stays uninitialized until a delivery row is bound, and
    // reading it earlier throws.
    if (discoverRow !is DeliveryBucketItem) return
    bucket = discoverRow.deliveryBucketRows
    with(binding) {
      deliveryBucketTitle.text = bucket.title
      deliveryBucketSubtitle.text = bucket.subtext
      toDeliveryBtn.text = bucket.button
      // A null spacer hides the label and clears its text.
      bagsWithinTitle.isVisible = bucket.spacer != null
      // Runs after the visibility line, so a non-null spacer both shows the label and fills the
      // text view.
      deliveryBucketSpacerText.text = bucket.spacer
      toDeliveryBtn.onClick {}
    }
  }
}
