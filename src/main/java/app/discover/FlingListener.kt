/*
 * Turns off carousel auto-scroll for every carousel after a strong enough fling. It always returns
 * false, so the fling is never consumed.
 */
package app.discover

import android.view.GestureDetector
import android.view.MotionEvent
import logging.Logger

class FlingListener : GestureDetector.SimpleOnGestureListener() {
  private val minFlingX = 300
  private val minFlingY = 300

  override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
    if (CarouselBucketView.autoScrollEnabled) {
      try {
        // Requires the fling to end more than 300 px from the view's left edge with horizontal
        // speed over 300 px/s; for example, x 450 at -800 passes.
        if (Math.abs(e2.x) > minFlingX) {
          if (Math.abs(velocityX) > minFlingY) {
            CarouselBucketView.autoScrollEnabled = false
          }
        }
      } catch (exception: Exception) {
        Logger.instance.error(exception)
      }
    }
    return false
  }
}
