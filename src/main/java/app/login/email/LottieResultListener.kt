/*
 * Reacts to a Lottie composition finishing loading by handing it to one of several kinds of
 * animated target and starting playback, with the integer given at construction saying how to cast
 * and treat the target. Most screen and binding targets get the composition and play with the
 * repeat settings they already have, while the code screen's view repeats once. The menu-item icon
 * and the loading view are set to restart and loop without end, and the loading view also gets a
 * logo drawable as its background. A target that does not match its integer fails the cast with a
 * ClassCastException when the result arrives.
 */
package app.login.email

import android.animation.ValueAnimator
import android.view.MenuItem
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import app.binding.AnimationBinding
import app.binding.FragmentProfileBinding
import app.binding.SearchFilterBinding
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener
import com.app.tgtg.R
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.app.tgtg.activities.login.optin.OptInActivity
import com.app.tgtg.customview.TGTGLoadingView

/**
 * Shared [LottieListener] that applies a loaded composition to its [target] and starts it;
 * [field] tells which kind of target it is.
 */
class LottieResultListener(
    val target: Any,
    /** 0 = EmailCodeAccessActivity, 1 = OptInActivity, 2 = menu item icon,
     *  3 = AnimationBinding, 4 = FragmentProfileBinding, 5 = SearchFilterBinding,
     *  otherwise a TGTGLoadingView. */
    val field: Int,
) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition) {
        when (field) {
            0 -> {
                val activity = target as EmailCodeAccessActivity
                activity.binding.animationView.apply {
                    setComposition(result)
                    // A repeat count of 1 plays the animation twice in total: once, then one
                    // repeat.
                    repeatCount = 1
                    playAnimation()
                }
            }
            1 -> {
                // The activity's coordinatorRoot view is cast to LottieAnimationView below, so
                // that view must be one.
                val activity = target as OptInActivity
                (activity.binding.coordinatorRoot as LottieAnimationView).apply {
                    setComposition(result)
                    playAnimation()
                }
            }
            2 -> {
                val item = target as MenuItem
                // The icon must already be a LottieDrawable when the result arrives; any other
                // icon type fails this cast.
                val drawable = item.icon as LottieDrawable
                drawable.apply {
                    setComposition(result)
                    repeatMode = ValueAnimator.RESTART
                    repeatCount = ValueAnimator.INFINITE
                    playAnimation()
                }
            }
            3 -> {
                val binding = target as AnimationBinding
                binding.animation.apply {
                    setComposition(result)
                    playAnimation()
                }
            }
            4 -> {
                val binding = target as FragmentProfileBinding
                (binding.animation as LottieAnimationView).apply {
                    setComposition(result)
                    playAnimation()
                }
            }
            5 -> {
                val binding = target as SearchFilterBinding
                (binding.animation as LottieAnimationView).apply {
                    isVisible = true
                    setComposition(result)
                    playAnimation()
                }
            }
            else -> {
                val view = target as TGTGLoadingView
                view.apply {
                    setComposition(result)
                    repeatMode = ValueAnimator.RESTART
                    repeatCount = ValueAnimator.INFINITE
                    background = ResourcesCompat.getDrawable(context.resources, R.drawable.tgtg_loading_logo, null)
                    playAnimation()
                }
            }
        }
    }
}
