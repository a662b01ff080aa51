package com.app.tgtg.activities.tabdiscover.model.buckets

import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.CityGuide
import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * One row of the discover list. [layoutFile] is the layout of the row's view and doubles as the
 * adapter's view type; a [DiscoverBucket] is itself a row (a list of items).
 */
abstract class BucketItem {
    open val layoutFile: Int get() = ITEM_LIST

    /** True for rows of delivery (manufacturer) items, which are hidden when the user turned them off. */
    open val isManufacturer: Boolean get() = false

    /** One item shown inside a bucket row, with the bucket it belongs to. */
    open class Item(val item: BasicItem, val bucket: DiscoverBucket)

    companion object {
        // Layout ids of the discover row views (the view types of app.discover.DiscoverBucketAdapter);
        // ITEM_LIST is none of its listed cases, so the row is created as a bucket of items.
        const val ITEM_LIST = 2131558599
        const val BUCKET_ROW = 2131558584
        const val DYNAMIC_PRICING_CARD = 2131558585
        const val FLASH_SALES_ROW = 2131558590
        const val TEXT_ROW = 2131558592
        const val DESCRIPTION_ROW = 2131558600
        const val CAROUSEL_ROW = 2131558603
    }
}

/** A bucket shown as a title and a "see all" button; compact rows keep their layout margins. */
class BucketRowItem(val bucket: DiscoverBucket, val isCompact: Boolean = false) : BucketItem() {
    override val layoutFile: Int get() = BUCKET_ROW
}

/** Title, subtext and spacer of a bucket as three lines of text. */
class DiscoverTextRow(val bucket: DiscoverBucket) : BucketItem() {
    override val layoutFile: Int get() = TEXT_ROW
}

/** The referral description card. */
class DescriptionRow(val bucket: DiscoverBucket?, val description: String? = bucket?.description) : BucketItem() {
    override val layoutFile: Int get() = DESCRIPTION_ROW
}

/** The empty-area bucket: change location and follow on social media. */
class DiscoverBucketRow(val bucket: DiscoverBucket) : BucketItem()

/** The entry to the delivery tab. */
class DeliveryBucketItem(val deliveryBucketRows: DiscoverBucket) : BucketItem() {
    override val isManufacturer: Boolean get() = true
}

/** A row of city guide cards. */
class CityGuideBucketItem(val bucket: DiscoverBucket) : BucketItem()

/** City guides shown as an auto-scrolling carousel. */
class CarouselBucketItem(val bucket: DiscoverBucket) : BucketItem() {
    val cityGuideRow: List<CityGuide> get() = bucket.cityGuides.orEmpty()

    override val layoutFile: Int get() = CAROUSEL_ROW
}

/** A carousel row of a bucket. */
class CarouselRow(val bucket: DiscoverBucket) : BucketItem() {
    override val layoutFile: Int get() = CAROUSEL_ROW
}

/** A progress bar that fills to 85 % (100 % when [expanded]). */
class ProgressRow(val bucket: DiscoverBucket, val expanded: Boolean = false) : BucketItem()

/** A job offer card that can be closed. */
class JobRow(val bucket: DiscoverBucket) : BucketItem()

/** The dynamic pricing explanation card. */
open class DynamicPricingItem(val bucket: DiscoverBucket) : BucketItem() {
    override val layoutFile: Int get() = DYNAMIC_PRICING_CARD
}

/** The dynamic pricing card as the screen event counts it. */
class DynamicCardRow(bucket: DiscoverBucket) : DynamicPricingItem(bucket)

/** A bucket of flash sales. */
class FlashSalesRow(val bucket: DiscoverBucket) : BucketItem() {
    override val layoutFile: Int get() = FLASH_SALES_ROW
}

/** A single item shown as its own row. */
class BucketItemWrapper(val item: BasicItem, val bucket: DiscoverBucket) : BucketItem() {
    override val isManufacturer: Boolean get() = bucket.displayType == "MANUFACTURER"
}
