/*
 * On an animator event, sets the view's background to one of two drawables chosen by the boolean
 * flag, and ignores the animator itself.
 */
package app.country

import android.animation.Animator
import android.view.View
import androidx.core.util.Consumer
import com.app.tgtg.R

class FavoriteIconBackgroundConsumer(
    val function: View,
    val value: Boolean
) : Consumer<Animator> {
    override fun accept(it: Animator) {
        function.setBackgroundResource(
            if (value) R.drawable.back_22283d_100 else R.drawable.back_ff7582_100,
        )
    }
}
