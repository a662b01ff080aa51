/*
 * Compose bodies for special rewards. The card shows the store, the reward text and its last valid
 * day. The links column holds buttons that run the given callbacks or open the given store pages
 * through the composition's URI handler. Each optional text or link is left out when its value is
 * null.
 */
package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTextStyles
import app.util.DateUtils
import app.ui.AppColors
import com.app.tgtg.R
import com.app.tgtg.model.remote.specialrewards.SpecialReward

/** A special reward's card: the store, the reward and its last day; a selected card is marked. */
@Composable
fun SpecialRewardCardContent(selected: Boolean, reward: SpecialReward) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // A selected card puts a check mark before the store name; with no store name the title is
        // just the mark, or empty.
        Text(
            text = (if (selected) "\u2713 " else "") + reward.storeName.orEmpty(),
            style = AppTextStyles.Title,
            color = Color.White,
        )
        reward.rewardFullText?.let { Text(text = it, style = AppTextStyles.Body, color = Color.White) }
        reward.expirationDate?.let {
            // The date is formatted by DateUtils and placed into the resource string's format
            // argument.
            Text(text = stringResource(R.string.reward_valid_until, DateUtils.formatDate(it)), style = AppTextStyles.BodySmall, color = Color.White)
        }
    }
}

/**
 * The store's links: its name (opens the store), a find-the-store button and the app store pages
 * that are given, opened in the browser.
 */
@Composable
fun StoreLinksContent(
    onStoreNameClicked: () -> Unit,
    showDivider: Boolean,
    storeName: String?,
    onFindStoreClicked: () -> Unit,
    appStoreUrl: String?,
    playStoreUrl: String?,
) {
    // The handler is read once per composition, and the link buttons' lambdas capture it.
    val uriHandler = LocalUriHandler.current
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        if (storeName != null) {
            Text(
                text = storeName,
                style = AppTextStyles.Title,
                color = AppColors.TextPrimary,
                modifier = Modifier.clickable { onStoreNameClicked() },
            )
        }
        // The divider depends only on showDivider, so it can appear even when no store name is
        // shown above it.
        if (showDivider) HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
        // The find-store button is always shown, whatever else is missing.
        TextButton(onClick = onFindStoreClicked) { Text(text = stringResource(R.string.store_find)) }
        Row {
            // Play Store comes first on the row, although its URL is the last parameter; with both
            // URLs null the row is empty.
            playStoreUrl?.let { url ->
                TextButton(onClick = { uriHandler.openUri(url) }) { Text(text = stringResource(R.string.store_play_store)) }
            }
            appStoreUrl?.let { url ->
                TextButton(onClick = { uriHandler.openUri(url) }) { Text(text = stringResource(R.string.store_app_store)) }
            }
        }
    }
}
