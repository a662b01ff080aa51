/*
 * Gives the whole screen's size in pixels as a rectangle anchored at the origin.
 */
package app.common

import android.content.res.Resources
import android.graphics.Rect

/** The screen's size in pixels. */
object ScreenMetrics {

    @JvmStatic
    fun screenBounds(): Rect {
        val metrics = Resources.getSystem().displayMetrics
        return Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * Returns the same rectangle as screenBounds, under a second name.
     */
    @JvmStatic
    fun screenSize(): Rect = screenBounds()
}
