/*
 * Hides a ConstraintLayout. Kind 0 fades it out, and the fade's end action reruns this class with
 * kind 1, which sets the view to GONE.
 */
package app.itemview

import androidx.constraintlayout.widget.ConstraintLayout

class ItemViewHideRunnable(
    val view: ConstraintLayout,
    val kind: Int
) : Runnable {

    override fun run() {
        when (this.kind) {
            0 -> {
                // After a 3 s delay, fades to transparent over 400 ms while moving up 40 px.
                this.view.animate()
                    .setDuration(400L)
                    .alpha(0.0f)
                    .translationY(-40.0f)
                    .setStartDelay(3000L)
                // animate() returns the same animator, so this end action belongs to the fade set
                // up above.
                this.view.animate().withEndAction(
                    ItemViewHideRunnable(this.view, 1)
                ).start()
                return
            }
            1 -> {
                this.view.setVisibility(8)
                return
            }
            else -> {
                this.view.setVisibility(8)
                return
            }
        }
    }
}
