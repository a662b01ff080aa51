package app.order.ui3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.screens.DashedInvitationBox as DashedDivider
import app.screens.InvitationInfoList as IconRows
import com.app.tgtg.model.remote.invitation.InvitationState

/**
 * Animated content for the invitation state: PENDING shows [DashedDivider],
 * every other state (or none) shows [IconRows].
  */
internal object InvitationStateContent {

    @Composable
    operator fun AnimatedContentScope.invoke(state: InvitationState?) {

            // A null state falls to else, so IconRows shows whenever no invitation state is known.
            when (state) {
                InvitationState.PENDING -> DashedDivider()
                else -> IconRows()
            }

    }
}
