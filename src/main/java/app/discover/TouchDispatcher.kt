/*
 * Single View.OnTouchListener whose mode picks how a touch is handled. Mode 0 feeds a carousel's
 * gesture detector, modes 1 and 2 hand off to static methods on the two feed fragments, mode 3
 * stops an active polling controller, and any other mode counts taps on a double-tap detector.
 */
package app.discover

import android.view.MotionEvent
import android.view.View
import app.common.DoubleTapDetector
import app.support2.PollingController
import com.braze.ui.BrazeFeedFragment
import com.braze.ui.BrazeXamarinFormsFeedFragment

/** Shared touch listener; [mode] selects how the event is handed to [target]. */
class TouchDispatcher(target: Any, mode: Int) : View.OnTouchListener {
  private val target = target
  private val mode = mode

  override fun onTouch(view: View, event: MotionEvent): Boolean {
    when (mode) {
      0 -> {
        val carousel = target as CarouselBucketView
        return try {
          val gestureDetector = carousel.mDetector
          val result = gestureDetector.onTouchEvent(event)
          result
        } catch (e: NullPointerException) {
          false
        }
      }

      1 -> {
        return BrazeFeedFragment.u(target as BrazeFeedFragment, view, event)
      }

      2 -> {
        return BrazeXamarinFormsFeedFragment.b(target as BrazeXamarinFormsFeedFragment, view, event)
      }

      3 -> {
        val controller = target as PollingController
        if (controller.isActive()) {
          controller.stop()
        }
        // Returns false so the view still receives the touch.
        return false
      }

      else -> {
        val detector = target as DoubleTapDetector
        if (event.action == MotionEvent.ACTION_UP) {
          val elapsed = System.currentTimeMillis() - detector.lastTapTime
          // A tap more than 300 ms after the previous one starts a new sequence
          if (elapsed < 0L || elapsed > 300L) {
            detector.tappedRecently = false
          }
          detector.handleTap()
          // Set after handleTap, so handleTap sees whether the previous tap was recent, not this
          // one.
          detector.tappedRecently = true
          detector.lastTapTime = System.currentTimeMillis()
        }
        return false
      }
    }
  }
}
