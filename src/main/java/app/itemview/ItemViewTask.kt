package app.itemview

import android.graphics.Color
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import kotlinx.coroutines.launch

/**
 * Posted to the item screen's root once it is laid out: shows the explanation of the item's
 * dynamic price under the animated price icon. [kind] 0 is the only task.
 */
class ItemViewTask(private val activity: ItemViewActivity, private val kind: Int) : Runnable {

    override fun run() {
        if (activity.isFinishing) return
        val padding = (12 * activity.resources.displayMetrics.density).toInt()
        val text = TextView(activity).apply {
            setText(R.string.itemview_dynamic_price_info)
            setTextColor(Color.WHITE)
            setBackgroundColor(0xFF00615F.toInt())
            setPadding(padding, padding, padding, padding)
        }
        // Focusable, so a tap outside closes it.
        val popup = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        activity.lifecycleScope.launch { ShowDynamicPricingPopup(activity, popup).run() }
    }
}
