package app.referral

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.app.tgtg.R
import topbar.TopBar

/** The referral screen's bar: its title and a back arrow that calls [onBack]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReferralTopBar(onBack: () -> Unit) {
    TopBar(title = stringResource(R.string.referral_how_title), onBack = onBack)
}
