/*
 * Wraps the inflated itemview_animation layout, whose root is itself the animation view.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R

/** Views of itemview_animation: one animation filling its frame. */
class AnimationBinding(val root: LottieAnimationView) {
    /**
     * root and animation are the same object.
     */
    val animation: LottieAnimationView = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AnimationBinding {
            // Inflating detached returns the layout's own root rather than the parent, which the
            // cast needs.
            val view = inflater.inflate(R.layout.itemview_animation, parent, false) as LottieAnimationView
            // A null parent leaves the view unattached, even when attachToParent is true.
            if (attachToParent) parent?.addView(view)
            return AnimationBinding(view)
        }
    }
}
