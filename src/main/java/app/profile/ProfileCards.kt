package app.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.ContextUtils
import app.ui.components2.OrderScreens
import app.ui.search.DismissibleContent as CloseButton
import com.app.tgtg.R

/** The profile's invite-friends card; a tap runs [onClick]. */
@Composable
fun ContextUtils.InviteFriendsCard(onClick: () -> Unit) {
    Text(
        text = stringResource(R.string.referral_v25_screen2_headline),
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
    )
}

/** The profile's special-rewards card with a close button, which runs [dismiss]. */
@Composable
fun OrderScreens.DismissibleContent(dismiss: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(text = stringResource(R.string.profile_special_rewards_card), modifier = Modifier.weight(1f).padding(vertical = 12.dp))
        CloseButton(modifier = Modifier.weight(0.3f), onDismiss = dismiss)
    }
}

/** The profile's special-rewards card: a tap runs [confirm] (the rewards open), the close button [dismiss]. */
@Composable
fun ConfirmationDialog(confirm: () -> Unit, dismiss: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.profile_special_rewards_card),
            modifier = Modifier.weight(1f).clickable(onClick = confirm).padding(vertical = 12.dp),
        )
        CloseButton(modifier = Modifier.weight(0.3f), onDismiss = dismiss)
    }
}
