/*
 * Pads the profile layout so its content clears the top inset and, at the bottom, the bottom
 * navigation plus the bottom inset.
 */
package app.ui.profile

import app.insets.WindowInsets
import com.app.tgtg.activities.main.MainActivity

class InsetsPaddingLambda(private val activity: MainActivity, private val fragment: ProfileFragment) {
    suspend operator fun invoke(insets: WindowInsets) {
        fragment.binding.profileLayout.run {
            setPadding(paddingLeft, insets.top, paddingRight, activity.getBottomNavHeight(false) + insets.bottom)
        }
    }
}
