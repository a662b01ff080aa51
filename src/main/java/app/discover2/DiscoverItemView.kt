/*
 * Base card for discover rows that sizes a container view to one width, worked out once per view
 * instance. The width depends on experimentManager's feature check, the screen width and whether
 * the device is a tablet. Subclasses call setWidthToCalculatedWidth from their own init blocks,
 * which run after this class has set experimentManager.
 */
package app.discover2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.common.Dispatcher
import app.common.DimensionUtils
import app.common.ScreenMetrics
import app.discoveritems.DiscoverItem
import app.order.ui2.BaseCardView

abstract class DiscoverItemView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
) : BaseCardView(context, attrs, defStyle) {

    lateinit var experimentManager: Dispatcher

    init {
        // Stands in for the view injection of the generated DI code.
        experimentManager = Dispatcher.shared
    }

    var itemContainer: View? = null
    open var item: DiscoverItem? = null
    var favoriteOnClickLister: (() -> Unit)? = null

    /**
     * A value of -1 means not yet computed. The first call fills it and later calls reuse it.
     */
    private var calculatedWidth = -1

    fun setWidthToCalculatedWidth(context: Context, view: View?) {
        if (calculatedWidth == -1) {
            val widthPair = if (experimentManager.isFeatureEnabled()) {
                Pair(
                    DimensionUtils.dpToPx(327),
                    (ScreenMetrics.screenSize().width() * 0.85).toInt()
                )
            } else {
                Pair(
                    DimensionUtils.dpToPx(250),
                    (ScreenMetrics.screenSize().width() * 0.75).toInt()
                )
            }
            // Example with the feature off: if 250 dp is 750 px on a 1080 px screen, the fraction
            // gives 810, which is larger, so 750 is used. On a 900 px phone screen the fraction
            // gives 675, which is used.
            val minWidth = widthPair.first
            val maxWidth = widthPair.second

            // The screen fraction is only used on phones and when it is not wider than the fixed width
            calculatedWidth =
                if (maxWidth > minWidth || DimensionUtils.isTablet(context)) minWidth else maxWidth
        }
        (view?.layoutParams as? ViewGroup.LayoutParams)?.apply {
            width = calculatedWidth
        }

        // Assigning the layout params back makes the view request a new layout with the changed
        // width.
        view?.layoutParams = view?.layoutParams
    }
}
