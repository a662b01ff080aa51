package app.order.ui2

import android.view.View

/**
 * The steps of the pickup card once the collection countdown has ended: kind 0 swaps the faded
 * timer for the badge, still transparent; any other kind fades the badge in.
 */
class OrderDetailRunnable(val view: OrderDetailView, val kind: Int) : Runnable {
    override fun run() {
        val binding = view.binding
        when (kind) {
            0 -> {
                binding.timerView.visibility = View.GONE
                binding.badgeView.alpha = 0f
                binding.badgeView.visibility = View.VISIBLE
            }
            else -> binding.badgeView.animate().alpha(1f).setDuration(300L).start()
        }
    }
}
