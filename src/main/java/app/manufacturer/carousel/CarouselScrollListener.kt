/*
 * Asks the carousel to refresh its impressions when a scroll moves the row far enough sideways.
 */
package app.manufacturer.carousel

import androidx.recyclerview.widget.RecyclerView

class CarouselScrollListener(
        private val carousel: CarouselController,
        private val mode: Int,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            0 -> {
                // Only horizontal steps larger than 10 pixels count: dx 8 is ignored while dx -12
                // refreshes.
                if (dx < -10 || dx > 10) {
                    carousel.refreshImpressions()
                }
            }
            else -> {
                if (dx < -10 || dx > 10) {
                    carousel.refreshImpressions()
                }
            }
        }
    }
}
