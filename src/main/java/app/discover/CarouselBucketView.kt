/*
 * Shows a horizontally snapping carousel of city guide cards, with a row of dot indicators and an
 * optional timed advance to the next card. setDiscoverRow copies the guides into the adapter and
 * draws the dots for position 0, and each scroll redraws them for the first visible card. Touches
 * go through TouchDispatcher into the GestureDetector, whose FlingListener can switch off
 * auto-scroll for every carousel through the shared companion flag. After a card click the row
 * checks the adapter; if it is empty, pending advances are cancelled and the removal runnable set
 * by the owner runs.
 */
package app.discover

import android.content.Context
import android.os.Handler
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.CarouselBinding2
import app.common.toPx
import app.discover2.CityGuideCarouselAdapter as DiscoverRowAdapter
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.CarouselBucketItem
import com.app.tgtg.customview.SpeedyLinearLayoutManager
import com.app.tgtg.model.remote.item.CityGuide

class CarouselBucketView : DiscoverRowView {
  private lateinit var discoverRow: BucketItem
  private var removeSelfFromParent: Runnable? = null
  var cityGuides: ArrayList<CityGuide> = ArrayList()
  private val binding: CarouselBinding2
  /**
   * Created on first use with the looper of that thread; it holds the pending auto-advance
   * runnable so it can be cancelled as a whole.
   */
  private val nextPageHandler: Handler by lazy { Handler() }
  val touchListener: View.OnTouchListener
  private val layoutManager: SpeedyLinearLayoutManager
  private val adapter: DiscoverRowAdapter
  lateinit var mDetector: GestureDetector

  val bucket: BucketItem
    get() = discoverRow

  constructor(context: Context) : super(context) {
    binding = CarouselBinding2.inflate(LayoutInflater.from(context), this, true)
    // Mode 0 makes the dispatcher pass each touch to mDetector, and the detector's result decides
    // whether the RecyclerView still handles the event itself.
    touchListener = TouchDispatcher(this, 0)
    layoutParams =
        RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    layoutManager = SpeedyLinearLayoutManager(context)
    layoutManager.orientation = RecyclerView.HORIZONTAL
    // Snaps the list so one card settles centred after a scroll.
    LinearSnapHelper().attachToRecyclerView(binding.carouselBucketRecyclerView)
    adapter = DiscoverRowAdapter()
    with(binding.carouselBucketRecyclerView) {
      layoutManager = this@CarouselBucketView.layoutManager
      adapter = this@CarouselBucketView.adapter
      setOnTouchListener(touchListener)
      addOnScrollListener(ScrollListener(this@CarouselBucketView))
    }
    mDetector = GestureDetector(context, FlingListener())
  }

  override fun setDiscoverRow(discoverRow: BucketItem) {
    // Other row types are ignored and leave the previous content in place, so bucket throws until
    // a carousel row has been set.
    if (discoverRow !is CarouselBucketItem) return
    this.discoverRow = discoverRow
    cityGuides = ArrayList()
    cityGuides.addAll(discoverRow.cityGuideRow)
    // A single card gets 8 (converted by toPx) side padding; two or more get 24.
    setCarouselPadding(cityGuides.size > 1)
    adapter.items.clear()
    adapter.items.addAll(cityGuides)
    adapter.notifyDataSetChanged()
    // Each card click re-checks for emptiness, which may remove the whole row.
    adapter.onDiscoverRowClick = { removeWhenEmpty() }
    updatePageIndicator(0)
  }

  fun setSelfRemovalRunnable(removeSelfFromParent: Runnable) {
    this.removeSelfFromParent = removeSelfFromParent
  }

  private class ScrollListener(view: CarouselBucketView) : RecyclerView.OnScrollListener() {
    private val owner = view

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      val layoutManager = recyclerView.layoutManager as LinearLayoutManager
      // Runs on every scroll step, so the dots and the 3000 ms advance timer are rebuilt
      // repeatedly while scrolling; an empty list yields -1, which clears the dots.
      owner.updatePageIndicator(layoutManager.findFirstVisibleItemPosition())
    }
  }

  private fun setCarouselPadding(hasManyCards: Boolean) {
    if (hasManyCards) {
      binding.carouselBucketRecyclerView.setPadding(24.toPx, 0, 24.toPx, 0)
    } else {
      binding.carouselBucketRecyclerView.setPadding(8.toPx, 0, 8.toPx, 0)
    }
  }

  // Once the last card is gone the whole row removes itself; otherwise the indicators are refreshed
  private fun removeWhenEmpty() {
    if (adapter.items.isEmpty()) {
      // Cancels the pending advance so no scroll is posted to an empty list.
      nextPageHandler.removeCallbacksAndMessages(null)
      removeSelfFromParent?.run()
    } else {
      // Reads the first visible position 100 ms later rather than at once, then recomputes the
      // dots and padding for the remaining card count.
      Handler().postDelayed(
          {
            updatePageIndicator(layoutManager.findFirstVisibleItemPosition())
            setCarouselPadding(adapter.items.size > 1)
          },
          100L)
    }
  }

  fun updatePageIndicator(position: Int) {
    val indicators = ArrayList<View>()
    with(binding.carouselPageIndicatorLayout) {
      removeAllViews()
      // A negative position leaves the indicator row empty and schedules no advance.
      if (position < 0) return
      // A single card shows no dots and starts no auto-advance.
      if (adapter.items.size > 1) {
        repeat(adapter.items.size) {
          val indicator = TextView(context)
          val params =
              LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
          params.setMargins(9.toPx, 0, 9.toPx, 0)
          params.height = 7.toPx
          params.width = 7.toPx
          indicator.layoutParams = params
          indicator.background = if (it == position) context.getDrawable(R.drawable.on_page_indicator) else context.getDrawable(R.drawable.off_page_indicator)
          addView(indicator)
          // The timer is cancelled and reposted once per dot, so only the last post survives: one
          // advance 3000 ms after this call.
          if (autoScrollEnabled) {
            val pageRunnable = Runnable {
              // Wraps to the first card after the last; with 4 cards, position 3 goes to 0 and
              // position 1 goes to 2.
              val next = if (position + 1 < adapter.itemCount) position + 1 else 0
              binding.carouselBucketRecyclerView.smoothScrollToPosition(next)
            }
            nextPageHandler.removeCallbacksAndMessages(null)
            nextPageHandler.postDelayed(pageRunnable, 3000L)
          }
        }
      }
    }
  }

  companion object {
    /**
     * Shared by all carousel instances; once FlingListener clears it, updatePageIndicator
     * schedules no further advances in any carousel.
     */
    var autoScrollEnabled = true
  }
}
