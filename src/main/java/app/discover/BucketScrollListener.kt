/*
 * Moves the header views of a BucketRowView2 card as the list scrolls. While the first item is
 * visible, it reads the left edge of the item at position 1 and passes a clamped x to
 * ActivityTransitions.applyOffset. The initial, maximum and current x and the scroll offset live
 * on ActivityTransitions, so every listener shares them and they persist between calls. Each one
 * is filled lazily while it is still 0.
 */
package app.discover

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ActivityTransitions
import app.common.DimensionUtils

class BucketScrollListener(private val layoutManager: LinearLayoutManager, private val card: BucketRowView2) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val buttonBrowseBucket = card.binding.bucketButton
        val txtDescription = card.binding.bucketBody
        val btnBrowseBucket = card.binding.btnBrowseBucket
        val txtTitle = card.binding.bucketTitle
        val guideLines = card.binding.helperLine

        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            val firstVisForHeaderPosition = layoutManager.findViewByPosition(1)
            // If the item at position 1 is not laid out, the edge reads as 0.
            val currentChildX = firstVisForHeaderPosition?.left ?: 0

            // A measured edge of 0 leaves initialX at 0, so it is captured again on a later
            // scroll.
            if (ActivityTransitions.initialX == 0)
                ActivityTransitions.initialX = currentChildX.also { ActivityTransitions.currentX = it }
            if (ActivityTransitions.maxX == 0) {
                val endX = buttonBrowseBucket.right - 100
                ActivityTransitions.maxX = endX
            }
            if (ActivityTransitions.scrollOffset == 0) {
                ActivityTransitions.scrollOffset = DimensionUtils.dpToPx(52)
            }

            // Only react to movements of more than 5 px and clamp between the initial and the max position.
            if (currentChildX > ActivityTransitions.currentX + 5 && ActivityTransitions.currentX != ActivityTransitions.initialX) {
                // Example with initialX 300, maxX 100 and currentX 100: an edge of 150 exceeds
                // 105, so currentX becomes 150, while an edge of 320 is clamped to 300.
                if (currentChildX >= ActivityTransitions.initialX) {
                    ActivityTransitions.currentX = ActivityTransitions.initialX
                    ActivityTransitions.applyOffset(ActivityTransitions.currentX, buttonBrowseBucket, txtDescription, btnBrowseBucket, txtTitle, guideLines, null)
                } else {
                    ActivityTransitions.currentX = currentChildX
                    ActivityTransitions.applyOffset(ActivityTransitions.currentX, buttonBrowseBucket, txtDescription, btnBrowseBucket, txtTitle, guideLines, null)
                }
            } else if (currentChildX < ActivityTransitions.currentX - 5 && ActivityTransitions.currentX != ActivityTransitions.maxX) {
                // Going the other way with currentX 300: an edge of 290 is below 295 and gives
                // 290, while an edge of 80 is clamped to maxX 100.
                if (currentChildX <= ActivityTransitions.maxX) {
                    ActivityTransitions.currentX = ActivityTransitions.maxX
                    ActivityTransitions.applyOffset(ActivityTransitions.currentX, buttonBrowseBucket, txtDescription, btnBrowseBucket, txtTitle, guideLines, null)
                } else {
                    ActivityTransitions.currentX = currentChildX
                    ActivityTransitions.applyOffset(ActivityTransitions.currentX, buttonBrowseBucket, txtDescription, btnBrowseBucket, txtTitle, guideLines, null)
                }
            }

        }

    }
}
