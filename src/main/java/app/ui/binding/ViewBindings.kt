/*
 * Compose building blocks for the badge and article screens, plus a confirm/cancel row, reached as
 * static members of one object. Each public function only lays out content and turns taps into
 * calls of the callbacks it is given. It hands on badge ids, a button's destination or the article
 * loader unchanged, and none holds state of its own. The badge list and the badge details draw
 * collection titles and button labels through SwitchingComposableLambda with kinds 1 and 0. The
 * badge details and the article page share the private BackTitle header.
 */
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
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.compose.SwitchingComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import app.compose.screens.ArticleHandler
import app.ui.AppColors
import app.ui.Typography
import com.app.tgtg.model.remote.badge.response.UserBadgeDetailsResponse
import com.app.tgtg.model.remote.badge.response.UserBadgesResponse
import navigation.ArticleLoader

/** Composed screens and rows that the restart lambdas reach as ViewBindings.x(..). */
object ViewBindings {

    /** Two actions side by side: [onConfirm] on the filled button, [onCancel] on the outlined one. */
    @JvmStatic
    @Composable
    fun ActionRow(onConfirm: () -> Unit, onCancel: () -> Unit) {
        // Both buttons share the row after its 16 dp padding and 12 dp gap. On a 360 dp wide
        // screen that leaves 360 - 32 - 12 = 316 dp, so 158 dp each.
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Cancel comes first, so it sits at the start edge and confirm at the end; weight(1f)
            // on both keeps their widths equal whatever their labels.
            OutlinedButton(onClick = onCancel, modifier = Modifier.weight(1f)) {
                Text(text = stringResource(R.string.cancel), color = AppColors.primary)
            }
            Button(
                onClick = onConfirm,
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary),
            ) {
                Text(text = stringResource(R.string.ok), color = AppColors.onPrimary)
            }
        }
    }

    /**
     * The user's badges, by collection: a tap on a badge hands its id to [onBadgeClick]; the info
     * button runs [onInfoClick].
     */
    @JvmStatic
    @Composable
    fun renderBadges(
        modifier: Modifier = Modifier,
        userBadges: UserBadgesResponse,
        handler: ArticleHandler,
        onBadgeClick: (Any?) -> Any?,
        onInfoClick: () -> Any?,
    ) {
        Column(modifier = modifier.fillMaxWidth()) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the title all the width the icon leaves, which pushes the info
                // button to the end edge.
                Text(text = stringResource(R.string.badges_title), style = Typography.title, color = AppColors.textPrimary, modifier = Modifier.weight(1f))
                // Wrapped in a lambda because onInfoClick returns Any? and its result is dropped.
                IconButton(onClick = { onInfoClick() }) {
                    Icon(Icons.Filled.Info, contentDescription = stringResource(R.string.badges_info), tint = AppColors.IconTint)
                }
            }
            // Each collection adds its title and then its badges, in list order; with no
            // collections only the header shows.
            userBadges.badgeCollections.forEach { collection ->
                // The collection's title, through its merged content lambda (kind 1).
                SwitchingComposableLambda(collection, 1).invoke(this, currentComposer, 0)
                // A collection with no badges shows just its title. clickable comes before
                // padding, so the padding around a badge name is part of its hit area.
                collection.badges.forEach { badge ->
                    Text(
                        text = badge.name,
                        style = Typography.body,
                        color = AppColors.textPrimary,
                        modifier = Modifier.fillMaxWidth().clickable { onBadgeClick(badge.badgeId) }.padding(horizontal = 24.dp, vertical = 12.dp),
                    )
                }
            }
        }
    }

    /**
     * One badge's details: its name and description, its button (which hands its destination to
     * [onClick]), and a back arrow that runs [onDismiss].
     */
    @JvmStatic
    @Composable
    fun renderBadgeDetails(
        modifier: Modifier = Modifier,
        details: UserBadgeDetailsResponse,
        onDismiss: () -> Any?,
        onClick: (Any?) -> Any?,
        onAction: (Any?) -> Any?,
        onShare: () -> Any?,
    ) {
        Column(modifier = modifier.fillMaxWidth()) {
            // A null name gives an empty title; onDismiss is wrapped because its Any? result must
            // be dropped.
            BackTitle(details.name.orEmpty()) { onDismiss() }
            Text(text = details.description.orEmpty(), style = Typography.body, color = AppColors.textPrimary, modifier = Modifier.padding(16.dp))
            // Without a button nothing is drawn below the description; with one, its
            // ctaDestination goes to onClick as it is, null included.
            details.button?.let { button ->
                Button(onClick = { onClick(button.ctaDestination) }, modifier = Modifier.padding(16.dp)) {
                    // The button's label, through its merged content lambda (kind 0).
                    SwitchingComposableLambda(button, 0).invoke(this, currentComposer, 0)
                }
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
            // The activity's title is a nullable CharSequence; null shows as an empty header.
            BackTitle(activity.title?.toString().orEmpty(), onDismiss)
            // This button and the link below hand on the same loader object, to onAction here and
            // to onClick there.
            Button(onClick = { onAction(loader) }, modifier = Modifier.padding(16.dp)) { Text(text = stringResource(R.string.read_article)) }
            Text(
                text = stringResource(R.string.more_articles),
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
                // The auto-mirrored arrow flips to point the other way in right-to-left layouts.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back), tint = AppColors.IconTint)
            }
            Text(text = title, style = Typography.title, color = AppColors.textPrimary)
        }
    }
}
