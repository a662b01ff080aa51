/*
 * After a 200 ms delay, shows the price-info popup below the animated dynamic-pricing icon, with
 * zero offset and bottom gravity.
 */
package app.itemview

import android.view.Gravity
import android.widget.PopupWindow
import com.app.tgtg.activities.itemview.ItemViewActivity
import kotlinx.coroutines.delay

internal class ShowDynamicPricingPopup(private val activity: ItemViewActivity, private val priceInfoView: PopupWindow) {
    suspend fun run() {
        delay(200)
        priceInfoView.showAsDropDown(activity.binding.priceView.ivDynamicPricingAnimated, 0, 0, Gravity.BOTTOM)
    }
}
