/*
 * Compose pieces for invitation sheets: a centred status heading that picks its title string from
 * the invitation state and stacks an optional subtitle and caller-supplied content below it, and a
 * fixed column of three step rows. Neither composable keeps state of its own. Margins holds a
 * sheet's four outer spacings, each defaulting to 24.dp.
 */
package app.invitation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.screens.InvitationInfoRow
import app.theme.AppTextStyles
import app.ui.AppColors
import com.app.tgtg.R
import com.app.tgtg.model.remote.invitation.InvitationState

/** Outer spacing of a sheet's content: start, top, end and bottom. */
data class Margins(
    val start: Dp = 24.dp,
    val top: Dp = 24.dp,
    val end: Dp = 24.dp,
    val bottom: Dp = 24.dp,
)

/**
 * The invitation status heading: a title by [state] (no invitation counts as not sent), the
 * [subtitle] when it is not blank, then [content].
 */
@Composable
fun InvitationStateHeader(state: InvitationState?, subtitle: String, content: @Composable () -> Unit) {
    /**
     * Any state other than PENDING, ACCEPTED or FULFILLED, null included, falls to the not-sent
     * title; FULFILLED, for example, shows the same title as ACCEPTED.
     */
    val titleRes =
        when (state) {
            InvitationState.PENDING -> R.string.invitation_state_pending
            InvitationState.ACCEPTED, InvitationState.FULFILLED -> R.string.invitation_state_accepted
            else -> R.string.invitation_state_none
        }
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(titleRes),
            color = AppColors.TextTitle,
            textAlign = TextAlign.Center,
            style = AppTextStyles.Title,
        )
        // A subtitle of only spaces counts as blank. The 8.dp gap sits inside the check, so no
        // stray space is left when the subtitle is skipped.
        if (subtitle.isNotBlank()) {
            Spacer(modifier = Modifier.size(8.dp))
            Text(text = subtitle, color = AppColors.TextPrimary, textAlign = TextAlign.Center, style = AppTextStyles.Body)
        }
        // Content goes last, inside the same centred column, so it also gets the 24.dp side
        // padding.
        content()
    }
}

/** The three steps of an invitation, one icon row each. */
@Composable
fun InvitationSteps() {
    // The 16.dp spacers sit only between rows, so three rows get two gaps. The vertical padding
    // adds 24.dp above and below the whole list.
    Column(modifier = Modifier.padding(vertical = 24.dp)) {
        InvitationInfoRow(2131231213, R.string.invitation_step_send)
        Spacer(modifier = Modifier.size(16.dp))
        InvitationInfoRow(2131231038, R.string.invitation_step_accept)
        Spacer(modifier = Modifier.size(16.dp))
        InvitationInfoRow(2131231788, R.string.invitation_step_save)
    }
}
