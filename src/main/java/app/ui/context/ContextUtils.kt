/*
 * Groups building blocks for several screens: a tappable banner, a rewards list, an action row
 * with a trailing button, a referral card and an IconButton bridge. Four of these are ordinary
 * @Composable functions that keep no state and take their data and callbacks as parameters.
 * IconButton is not composable itself. It receives the Composer and a defaults bit mask from its
 * caller and hands the material3 IconButton to composer.compose. The mask decides which arguments
 * fall back to the material defaults.
 */
package app.ui.context

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.Typography
import W.compose
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.painterResource
import W6.SpecialRewardsViewModel
import com.app.tgtg.model.remote.profile.response.C2CReferralDetails
import androidx.compose.ui.res.stringResource
import com.app.tgtg.R

/** Composable parts that the dispatchers reach as ContextUtils.x(..). */
object ContextUtils {

    /** A coloured banner across the screen; a tap runs [onClick]. */
    @JvmStatic
    @Composable
    fun Banner(modifier: Modifier = Modifier, onClick: () -> Unit) {
        // The outer 16/8 dp padding sits before background, so it leaves a margin outside the
        // coloured shape. clickable comes after it, so only the coloured area takes taps. The last
        // 16 dp padding spaces the text inside the shape.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .background(AppColors.primary, RoundedCornerShape(12.dp))
                .clickable { onClick() }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The banner always shows the learn_more string, because it takes no text of its own.
            Text(text = stringResource(R.string.learn_more), style = Typography.body, color = AppColors.onPrimary)
        }
    }

    /**
     * material3 IconButton with the composer handed in: click, modifier, enabled, colours,
     * interaction source and content, then the composer, changed flags and defaults mask.
     */
    @JvmStatic
    fun IconButton(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.compose {
            // Each set bit in defaults swaps an argument for its default: bit 2 the modifier, bit
            // 4 enabled, bit 8 the colours. For example, defaults = 6 uses Modifier and enabled =
            // true but keeps the given colours. A null modifier or null colours also falls back.
            androidx.compose.material3.IconButton(
                onClick = onClick,
                modifier = if (defaults and 2 == 0 && modifier != null) modifier else Modifier,
                enabled = if (defaults and 4 == 0) enabled else true,
                colors = if (defaults and 8 == 0 && colors != null) colors else IconButtonDefaults.iconButtonColors(),
                interactionSource = interactionSource,
            ) {
                // If content is not a two-argument function, the cast throws at composition. It is
                // invoked with the composer current inside the button and 0 as its changed flags.
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Any?)(currentComposer, 0)
            }
        }
    }

    /** The rewards list: a row per reward handed to [onSelect] when tapped, then a see-all link. */
    @JvmStatic
    @Composable
    fun RewardsSection(
        rewards: List<*>,
        viewModel: SpecialRewardsViewModel,
        onSeeAll: () -> Unit,
        onSelect: (Any?) -> Unit = {},
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Each reward shows its toString() text. A null entry shows as an empty row that is
            // still tappable and is handed to onSelect as null. With the default onSelect, a tap
            // does nothing.
            rewards.forEach { reward ->
                Text(
                    text = reward?.toString().orEmpty(),
                    style = Typography.body,
                    color = AppColors.textPrimary,
                    modifier = Modifier.fillMaxWidth().clickable { onSelect(reward) }.padding(16.dp),
                )
            }
            // The see-all link always follows the list, even when rewards is empty.
            TextButton(onClick = onSeeAll) { Text(text = stringResource(R.string.see_all), color = AppColors.link) }
        }
    }

    /**
     * A row with the drawable [iconRes], [title] over [subtitle]; a tap runs [onClick] and the
     * trailing button runs [onSecondary].
     */
    @JvmStatic
    @Composable
    fun ActionRow(title: String, iconRes: Int, subtitle: String, onClick: () -> Unit, onSecondary: () -> Unit) {
        // The whole row takes taps. The trailing button handles its own click, so tapping it runs
        // onSecondary and not onClick.
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An iconRes of 0 means no icon. painterResource is called only for a nonzero id, and
            // the text column then starts at the row's padding.
            if (iconRes != 0) {
                Icon(painter = painterResource(iconRes), contentDescription = null, tint = AppColors.IconTint)
            }
            // weight(1f) gives the column the width left over after the icon and the button, which
            // pushes the button to the end.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, style = Typography.body, color = AppColors.textPrimary)
                Text(text = subtitle, style = Typography.caption, color = AppColors.textSecondary)
            }
            TextButton(onClick = onSecondary) { Text(text = stringResource(R.string.more), color = AppColors.link) }
        }
    }

    /**
     * The user-to-user referral card: its state and the end of the referral period; the buttons
     * run [onInvite] and [onTerms].
     */
    @JvmStatic
    @Composable
    fun ReferralDetails(modifier: Modifier = Modifier, details: C2CReferralDetails, onInvite: () -> Unit, onTerms: () -> Unit) {
        Column(modifier = modifier.fillMaxWidth().padding(16.dp)) {
            // The heading is the state's name as it stands, not a localised string.
            Text(text = details.state.name, style = Typography.title, color = AppColors.textPrimary)
            // The period end is shown as the raw string it holds, without date formatting. When it
            // is null, the line is left out.
            details.c2cReferralPeriodEndAtUtc?.let {
                Text(text = it, style = Typography.caption, color = AppColors.textSecondary)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onInvite) { Text(text = stringResource(R.string.invite), color = AppColors.link) }
                TextButton(onClick = onTerms) { Text(text = stringResource(R.string.terms), color = AppColors.link) }
            }
        }
    }
}
