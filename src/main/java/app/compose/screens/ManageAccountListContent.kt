/*
 * Lists every manage-account action as a tappable row followed by a divider, in a lazy column that
 * fills the screen. Taps on action rows go to the caller's navigateTo callback, while the final
 * log-out row calls the hosting activity directly.
 */
package app.compose.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.activities.tabprofile.manageaccount.ManageAccountActivity
import manageaccount.ManageAccountAction

/**
 * The manage-account menu (the "screen_list" destination): one row per [ManageAccountAction];
 * a tap hands the entry to [navigateTo], which opens its screen. The last row logs out.
 */
@Composable
fun ScreenListContent(navigateTo: (ManageAccountAction) -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Rows follow the enum's declaration order, so reordering ManageAccountAction reorders the
        // menu.
        items(ManageAccountAction.entries) { action ->
            Text(
                text = stringResource(action.label),
                modifier = Modifier.fillMaxWidth().clickable { navigateTo(action) }.padding(16.dp),
            )
            HorizontalDivider()
        }
        item {
            // Under any context other than ManageAccountActivity the cast yields null, and tapping
            // log out then does nothing.
            val activity = LocalContext.current as? ManageAccountActivity
            // Clickable comes before padding, so the 16 dp padding is part of the tap target, as
            // in the action rows.
            Text(
                text = stringResource(R.string.settings_log_out),
                modifier = Modifier.fillMaxWidth().clickable { activity?.logOut() }.padding(16.dp),
            )
        }
    }
}
