/*
 * Supplies the composable body for one profile slot, chosen by type. Type 0 shows a confirmation
 * dialog. Any other type picks its content from the day count between now and the feature-flag
 * reference date. The handlers it builds are ProfileActionHandler and RewardsActionHandler
 * instances bound to the same fragment and visibilityState, and they are remembered per fragment
 * so recompositions reuse them.
 */
package app.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common.DateUtils2
import app.compose.functions.ComposableFunction
import settings.FeatureFlags
import app.order.redeem.HasSeenRewardsCheck as SpecialRewardsVisibleJob
import app.ui.components2.OrderScreens
import app.common.ContextUtils
import db.CoroutineLauncher
import W.o0_2
import androidx.compose.animation.AnimatedVisibilityScope as L_2
import kotlin.coroutines.EmptyCoroutineContext

class ProfileContentRenderer(
    val fragment: ProfileFragment,
    val visibilityState: o0_2,
    val type: Int,
) : ComposableFunction {

    @Composable
    fun L_2.renderContent() {
        when (type) {
            0 -> {
                // Confirming opens manage account through ProfileActionHandler type 10.
                val action = remember(fragment) {
                    ProfileActionHandler(
                        fragment,
                        10
                    )
                }
                // Dismissing runs RewardsActionHandler type 0, which saves the card-dismissed
                // flag, sets visibilityState to true and tracks the removal.
                val dismiss = remember(fragment) {
                    RewardsActionHandler(
                        fragment,
                        visibilityState,
                        0
                    )
                }
                ConfirmationDialog(action, dismiss)
            }
            else -> {
                // A day count of 0 through 30 shows the invite-friends card, and 31 through 60
                // shows the rewards content. For example, 45 days falls in the second range. Any
                // count outside 0..60, including a negative one, renders nothing.
                if (DateUtils2.daysBetween(
                        DateUtils2.now(),
                        FeatureFlags.referenceDate(),
                    ) in 0..30
                ) {
                    val action = remember(fragment) {
                        ProfileActionHandler(
                            fragment,
                            11
                        )
                    }
                    ContextUtils.InviteFriendsCard(onClick = action)
                } else if (DateUtils2.daysBetween(
                        DateUtils2.now(),
                        FeatureFlags.referenceDate(),
                    ) in 31..60
                ) {
                    // The check runs synchronously during composition and its result is cast to
                    // Boolean. The content below is shown only when the check reports false.
                    val allRewardsSeen = CoroutineLauncher.runBlocking(
                        EmptyCoroutineContext,
                        SpecialRewardsVisibleJob(fragment.viewModel.profileRepository, null),
                    ) as Boolean
                    if (!allRewardsSeen) {
                        // Dismissing runs RewardsActionHandler type 1, which launches the
                        // seen-flag job and sets visibilityState to true.
                        val dismiss = remember(fragment) {
                            RewardsActionHandler(
                                fragment,
                                visibilityState,
                                1
                            )
                        }
                        OrderScreens.DismissibleContent(dismiss = dismiss)
                    }
                }
            }
        }
    }

    /**
     * Lets callers use the renderer as a function of the scope by delegating to the extension
     * above.
     */
    @Composable
    override fun invoke(scope: L_2) = scope.renderContent()
}
