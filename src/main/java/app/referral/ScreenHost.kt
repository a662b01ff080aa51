package app.referral

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.activities.tabprofile.c2creferral.InviteFriendsActivity

/**
 * The content of one destination of the invite-friends screen: [screen] 0 is the ongoing campaign,
 * 1 the completed one, 2 the always-on programme. Each shows the user's referral code, a share
 * button and the terms.
 */
class ScreenHost(val activity: InviteFriendsActivity, val screen: Int) : Function4<Any?, Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { ReferralScreen(activity, screen) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

@Composable
private fun ReferralScreen(activity: InviteFriendsActivity, screen: Int) {
    val referral = activity.uploader.currentReferral()
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.referral_v25_screen2_headline))
        Text(
            stringResource(
                if (screen == 1) R.string.items2_referral_completed else R.string.referral_v25_screen3_subtitle,
            ),
        )
        Text(referral?.c2cReferralCode.orEmpty())
        Button(onClick = { InviteFriendsActivity.startShare(activity, false) }) {
            Text(stringResource(R.string.items2_referral_share))
        }
        TextButton(onClick = { InviteFriendsActivity.openTerms(activity) }) {
            Text(stringResource(R.string.referral_terms_title))
        }
    }
}
