/*
 * Supplies a LazyColumn's content as an object. Implementing the LazyListScope function type lets
 * it stand where a lambda is expected. invoke adds exactly one item, which rebuilds
 * ReferralItemContent from the same values and draws ItemContent.
 */
package app.referral

import androidx.compose.foundation.lazy.LazyListScope
import app.rewards.ReferralState as DisplayType
import com.airbnb.lottie.compose.LottieCompositionResult

class ReferralListBuilder(
    private val state: DisplayType,
    private val onInviteClick: () -> Unit,
    private val onShareClick: () -> Unit,
    private val animationState: LottieCompositionResult,
    private val onHelpClick: () -> Unit
) : (LazyListScope) -> Unit {
    override operator fun invoke(scope: LazyListScope) {
        // A new ReferralItemContent is created each time this item composes.
        scope.item { ReferralItemContent(state = state, onInviteClick = onInviteClick, onShareClick = onShareClick, animationState = animationState, onHelpClick = onHelpClick).ItemContent() }
    }
}
