package app.tooltip

import android.view.View
import androidx.appcompat.widget.TooltipCompat

/**
 * Shows the tooltip of [target] (a view; its content description is the text), posted once the
 * popup shown before it is gone. [kind] tells the callers apart; each shows its view's tooltip.
 */
class TooltipTarget(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        val view = target as View
        // A row that left the screen in the meantime gets no tooltip.
        if (!view.isAttachedToWindow) return
        val text = view.contentDescription ?: return
        TooltipCompat.setTooltipText(view, text)
        view.performLongClick()
    }
}
