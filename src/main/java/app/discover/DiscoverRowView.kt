/*
 * Base class for the Discover list's row views. The adapter calls setDiscoverRow with each row to
 * bind, and subclasses share a rounded-card background helper, an analytics tracker and a popup
 * slot.
 */
package app.discover

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import app.analytics.EventTrackingManager
import app.order.ui2.BaseCardView
import app.common.ContextColors
import app.shape.ShapeBackgroundDrawable
import app.shape.setFillColor
import app.style.ShapeModelBuilder
import com.app.tgtg.MainApplication
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem

abstract class DiscoverRowView : BaseCardView {

    constructor(context: Context) : super(context)

    constructor(context: Context, set: AttributeSet?) : super(context, set, 1, 0)

    /**
     * All corners take the bucket_item_radius dimension, and the colour id is resolved against the
     * view's context before it fills the shape.
     */
    fun View.setCardBackground(@ColorRes colorId: Int) {
        val radius = resources.getDimension(R.dimen.bucket_item_radius)
        val shapeDrawable =
            ShapeBackgroundDrawable(
                ShapeModelBuilder(1)
                    .setAllCornerSizes(radius)
                    .build()
            ).apply {
                setFillColor(ContextColors.getColor(context, colorId))
            }
        background = shapeDrawable
    }

    abstract fun setDiscoverRow(discoverRow: BucketItem)

    lateinit var eventTrackingManager: EventTrackingManager

    /**
     * Runs before any subclass init, so the tracker is ready when subclass code runs. It throws
     * ClassCastException if the application context is not MainApplication.
     */
    init {
        // Stands in for the view injection of the generated DI code.
        eventTrackingManager = (context.applicationContext as MainApplication).singletonComponent.eventTrackingManagerProvider.get()
    }

    /** The popup (tooltip) shown over the row, if any; it is dismissed before the next tooltip. */
    var popupWindow: android.widget.PopupWindow? = null
}
