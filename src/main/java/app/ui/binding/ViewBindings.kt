package app.ui.binding

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.screens.ArticleHandler
import app.ui.AppColors
import app.ui.Typography
import com.app.tgtg.model.remote.badge.response.UserBadgeDetailsResponse
import com.app.tgtg.model.remote.badge.response.UserBadgesResponse
import navigation.ArticleLoader

/** Composed screens and rows that the decompiled restart lambdas reach as ViewBindings.x(..). */
object ViewBindings {

    /** Two actions side by side: [onConfirm] on the filled button, [onCancel] on the outlined one. */
    @JvmStatic
    @Composable
    fun ActionRow(onConfirm: () -> Unit, onCancel: () -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            OutlinedButton(onClick = onCancel, modifier = Modifier.weight(1f)) {
                Text(text = "Cancel", color = AppColors.primary)
            }
            Button(
                onClick = onConfirm,
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary),
            ) {
                Text(text = "OK", color = AppColors.onPrimary)
            }
        }
    }

    /** The user's badges page: a back arrow that runs [onBack] over the badges' title. */
    @JvmStatic
    @Composable
    fun renderBadges(
        modifier: Modifier = Modifier,
        userBadges: UserBadgesResponse,
        handler: ArticleHandler,
        onBadgeClick: (Any?) -> Unit,
        onBack: () -> Unit,
    ) {
        Column(modifier = modifier.fillMaxSize()) {
            BackTitle("Badges", onBack)
            Text(
                text = "Your badges",
                style = Typography.body,
                color = AppColors.textPrimary,
                modifier = Modifier.fillMaxWidth().clickable { onBadgeClick(userBadges) }.padding(16.dp),
            )
        }
    }

    /** One badge's page: its id, a button that runs [onAction] with it, and a back arrow. */
    @JvmStatic
    @Composable
    fun renderBadgeDetails(
        modifier: Modifier = Modifier,
        details: UserBadgeDetailsResponse,
        onDismiss: () -> Unit,
        onClick: (Any?) -> Unit,
        onAction: (Any?) -> Unit,
        onShare: () -> Unit,
    ) {
        Column(modifier = modifier.fillMaxSize()) {
            BackTitle("Badge", onDismiss)
            Text(
                text = details.badgeId.orEmpty(),
                style = Typography.title,
                color = AppColors.textPrimary,
                modifier = Modifier.clickable { onClick(details) }.padding(16.dp),
            )
            Row(modifier = Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Button(onClick = { onAction(details) }) { Text(text = "Open") }
                OutlinedButton(onClick = onShare) { Text(text = "Share") }
            }
        }
    }

    /** An article page of [activity]: a back arrow that runs [onDismiss] and its open action. */
    @JvmStatic
    @Composable
    fun renderArticle(
        modifier: Modifier = Modifier,
        activity: Activity,
        loader: ArticleLoader,
        onClick: (Any?) -> Unit,
        onDismiss: () -> Unit,
        onAction: (Any?) -> Unit,
    ) {
        Column(modifier = modifier.fillMaxSize()) {
            BackTitle(activity.title?.toString().orEmpty(), onDismiss)
            Button(onClick = { onAction(loader) }, modifier = Modifier.padding(16.dp)) { Text(text = "Read") }
            Text(
                text = "More articles",
                style = Typography.link,
                color = AppColors.link,
                modifier = Modifier.clickable { onClick(loader) }.padding(16.dp),
            )
        }
    }

    @Composable
    private fun BackTitle(title: String, onBack: () -> Unit) {
        Row(modifier = Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = AppColors.IconTint)
            }
            Text(text = title, style = Typography.title, color = AppColors.textPrimary)
        }
    }
}
