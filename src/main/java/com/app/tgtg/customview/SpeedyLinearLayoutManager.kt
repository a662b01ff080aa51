/*
 * Replaces the default smooth scroll with a LinearSmoothScroller whose speed comes from
 * MILLISECONDS_PER_INCH, aimed at the requested position.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/** A LinearLayoutManager whose smooth scrolls run slower than the default, for carousels that advance by themselves. */
class SpeedyLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // Milliseconds per pixel: at 480 dpi, 100 / 480 ≈ 0.21 ms, so 1000 px take about 210
            // ms. LinearSmoothScroller's own figure is 25 ms per inch.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                MILLISECONDS_PER_INCH / displayMetrics.densityDpi
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    companion object {
        private const val MILLISECONDS_PER_INCH = 100f
    }
}
