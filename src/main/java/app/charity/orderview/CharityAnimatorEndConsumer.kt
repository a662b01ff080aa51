/*
 * Invokes the stored callback for any Animator it receives; both branches are identical, so mode
 * does not change the outcome.
 */
package app.charity.orderview

import android.animation.Animator
import androidx.core.util.Consumer

class CharityAnimatorEndConsumer(
    val mode: Int,
    val callback: () -> Unit
) : Consumer<Animator> {
    override fun accept(animator: Animator) {
        when (mode) {
            0 -> {
                callback.invoke()
            }
            else -> {
                callback.invoke()
            }
        }
    }
}
