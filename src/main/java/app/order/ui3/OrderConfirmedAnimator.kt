/*
 * Plays the order-confirmed intro as a suspending block in a fixed order. It starts the
 * container's fade-in, suspends briefly, then sets up the binding's animation view and starts it.
 * Because it changes view properties, it has to run in a coroutine on the main thread.
 */
package app.order.ui3

import android.view.View
import app.binding.OrderRedeemBottomSheetBinding
import app.charity.orderview.CharityAnimatorEndConsumer
import app.common.AnimationEndListener
import app.common.ItemDetailsInitializer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * "Order confirmed" intro: fades [container] in, waits briefly, then plays
 * "order_collection_confirmed.json" on the binding's animation view up to
 * 60% progress, with a listener that runs the end callback.
 */
internal class OrderConfirmedAnimator(
    private val container: View,
    private val binding: OrderRedeemBottomSheetBinding,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    private object Constants {
        const val INTRO_FADE_IN_MS: Long = 250L
        const val INTRO_TEXT_AND_BREATHE_MS: Long = 300L
    }

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Alpha goes to 0 before VISIBLE so the container never shows at full opacity before the
        // fade starts.
        container.alpha = 0f
        container.visibility = View.VISIBLE
        container.animate().alpha(1f).setDuration(Constants.INTRO_FADE_IN_MS).start()
        // The fade lasts 250ms but the wait is 300ms, so animation setup starts about 50ms after
        // the fade ends. If the coroutine is cancelled here, the animation is never set up.
        delay(Constants.INTRO_TEXT_AND_BREATHE_MS)

        val anim = binding.animationView
        val domain = ItemDetailsInitializer<Unit>(binding, 24)
        anim.setAnimation("order_collection_confirmed.json")
        domain.run {
            // A range of 0.0 to 0.6 ends playback at 60% of the animation's length.
            anim.setMinAndMaxProgress(0.0f, 0.6f)
        }
        anim.e.b.a(
            AnimationEndListener(
                onEnd = CharityAnimatorEndConsumer(1, domain),
            )
        )
        anim.e()
    }
}
