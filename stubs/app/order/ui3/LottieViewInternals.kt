// Forwarders for other names of lottie's LottieAnimationView internals, as OrderConfirmedAnimator calls them:
// `e` is the view's drawable, its `b` the drawable's value animator, `a(listener)` adds an animator
// listener; `e()` plays the animation. Each hands on to the view's public API.
package app.order.ui3

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

internal class LottieViewInternals(private val view: LottieAnimationView) {
    val b: LottieViewInternals get() = this
    fun a(listener: Animator.AnimatorListener) = view.addAnimatorListener(listener)
}

internal val LottieAnimationView.e: LottieViewInternals get() = LottieViewInternals(this)

internal fun LottieAnimationView.e() = playAnimation()
