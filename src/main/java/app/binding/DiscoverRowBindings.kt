package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R

/** The static footer at the end of the discover list. */
class FooterBinding(val root: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FooterBinding =
            FooterBinding(inflateRoot(inflater, R.layout.discover_footer, parent, attachToParent))
    }
}

/** The grey placeholder shown while the discover rows load. */
class PlaceholderBinding(val root: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PlaceholderBinding =
            PlaceholderBinding(inflateRoot(inflater, R.layout.discover_placeholder, parent, attachToParent))
    }
}

/** A bucket's title with its "see all" button. */
class BucketRowBinding(val root: View) {
    val bucketContent: View = root.findViewById(R.id.bucket_content)
    val bucketTitle: TextView = root.findViewById(R.id.bucket_title)
    val btnBrowseBucket: Button = root.findViewById(R.id.btn_browse_bucket)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BucketRowBinding =
            BucketRowBinding(inflateRoot(inflater, R.layout.discover_bucket_row, parent, attachToParent))
    }
}

/** A city guide card: picture and city name ([layoutKind] tells the card layouts apart). */
class CityGuideBinding(
    val root: CardView,
    val card: CardView,
    val ivCity: AppCompatImageView,
    val tvCity: AppCompatTextView,
    val layoutKind: Int,
)

/**
 * Inflates [layout] into [parent] when [attachToParent], and returns the layout's own root (not
 * the parent, as LayoutInflater does when attaching).
 */
internal fun inflateRoot(inflater: LayoutInflater, layout: Int, parent: ViewGroup?, attachToParent: Boolean): View {
    val root = inflater.inflate(layout, parent, false)
    if (attachToParent) parent?.addView(root)
    return root
}

/** The entry card of the delivery tab. */
class DeliveryBucketBinding(val root: View) {
    val deliveryBucketTitle: TextView = root.findViewById(R.id.delivery_bucket_title)
    val deliveryBucketSubtitle: TextView = root.findViewById(R.id.delivery_bucket_subtitle)
    val bagsWithinTitle: TextView = root.findViewById(R.id.bags_within_title)
    val deliveryBucketSpacerText: TextView = root.findViewById(R.id.delivery_bucket_spacer_text)
    val toDeliveryBtn: Button = root.findViewById(R.id.to_delivery_btn)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DeliveryBucketBinding =
            DeliveryBucketBinding(inflateRoot(inflater, R.layout.discover_delivery_bucket, parent, attachToParent))
    }
}

/** A titled horizontal list of cards. */
class CarouselBucketBinding(val root: View) {
    val carouselBucketTitle: TextView = root.findViewById(R.id.carousel_bucket_title)
    val carouselBucketRecyclerView: RecyclerView = root.findViewById(R.id.carousel_bucket_recycler_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CarouselBucketBinding =
            CarouselBucketBinding(inflateRoot(inflater, R.layout.discover_carousel_bucket, parent, attachToParent))
    }
}

/** The description text above a flash-sales bucket's list ([layoutKind] tells the layouts apart). */
class DescriptionBinding(val layoutKind: Int, val root: LinearLayout, val description: TextView)
