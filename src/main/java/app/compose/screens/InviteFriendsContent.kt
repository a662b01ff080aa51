package app.compose.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.app.tgtg.activities.tabprofile.c2creferral.InviteFriendsActivity

/** The invite-friends screen's content: the referral programme's navigation ([ScreenContent] 24). */
@Composable
fun ScreenContent(activity: InviteFriendsActivity) {
    ScreenContent(activity, 24).invoke(currentComposer, 0)
}
