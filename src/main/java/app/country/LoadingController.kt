package app.country

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * The loading overlay of a screen: a dimmed layer with a spinner laid over a container view. It
 * takes the touches under it while shown, so the screen can't be used until the work is done.
 */
class LoadingController(private val context: Context) {
    private var container: ViewGroup? = null
    private var overlay: FrameLayout? = null

    /** True between [show] and [hide]. */
    var isShowing: Boolean = false
        private set

    /** Names the view the overlay covers on later calls of [show] with no view. */
    fun attachTo(root: View) {
        container = root as? ViewGroup ?: root.parent as? ViewGroup
    }

    /** Shows the overlay over [root], or over the attached view or the activity's content. */
    fun show(root: View? = null) {
        if (root != null) attachTo(root)
        isShowing = true
        addOverlay()
    }

    fun hide() {
        isShowing = false
        removeOverlay()
    }

    fun dismiss() = hide()

    /** Hides the overlay after work was stopped or failed. */
    fun reset() = hide()

    /** Hides the overlay and forgets its view, as when the screen goes away. */
    fun release() {
        hide()
        overlay = null
        container = null
    }

    /** Puts the overlay back on screen if it was showing when the screen was left. */
    fun resume() {
        if (isShowing) addOverlay()
    }

    private fun addOverlay() {
        val target = container ?: activityContent() ?: return
        val layer = overlay ?: FrameLayout(context).apply {
            setBackgroundColor(Color.argb(0x66, 0, 0, 0))
            isClickable = true
            isFocusable = true
            addView(ProgressBar(context), FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }.also { overlay = it }
        if (layer.parent === target) return
        (layer.parent as? ViewGroup)?.removeView(layer)
        target.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        layer.bringToFront()
    }

    private fun removeOverlay() {
        val layer = overlay ?: return
        (layer.parent as? ViewGroup)?.removeView(layer)
    }

    private fun activityContent(): ViewGroup? {
        var c: Context? = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return (c as? Activity)?.findViewById(android.R.id.content)
    }
}
