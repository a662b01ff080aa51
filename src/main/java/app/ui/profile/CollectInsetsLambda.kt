/*
 * Re-applies profile padding for each window-insets emission; collectLatest cancels an unfinished
 * pass once newer insets arrive.
 */
package app.ui.profile

import com.app.tgtg.activities.main.MainActivity
import kotlinx.coroutines.flow.collectLatest

class CollectInsetsLambda(private val activity: MainActivity, private val fragment: ProfileFragment) {
    suspend operator fun invoke() {
        activity.windowInsets.collectLatest { insets -> InsetsPaddingLambda(activity, fragment)(insets) }
    }
}
