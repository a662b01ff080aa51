/*
 * Builds the referral reward screen in Compose from a ReferralState: an image, a headline with the
 * reward price, a plural line based on the reward limit, an invite button, a count of earned
 * rewards out of the limit, and a clickable share line. Invoking the class with kind 0 emits the
 * bare block, and any other kind wraps that block as the single item of a LazyColumn padded by the
 * caller's PaddingValues. Values come from referralState each time Item composes, and missing
 * response data falls back to null or 0.
 */
package app.referral

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.style.TextAlign
import app.buttons.ColoredButton
import velraTix.formatPrice
import app.rewards.ReferralState
import app.text.styledText
import app.ui.AppColors
import app.ui.Typography

/**
 * The referral response may be null, so every read from it goes through safe calls.
 */
class ReferralRewardContent(
    val referralState: ReferralState,
    val onInviteClick: () -> Unit,
    val onShareClick: () -> Unit,
    val kind: Int
) {
    /**
     * For any kind other than 0, receiver must be a PaddingValues or the cast throws a
     * ClassCastException; with kind 0 it is ignored.
     */
    @Composable
    operator fun invoke(receiver: Any) {
        when (kind) {
            0 -> Item()
            else -> Content(receiver as PaddingValues)
        }
    }
}

/**
 * Padding is applied on the start, end and bottom only; the image adds its own top padding.
 */
@Composable
fun ReferralRewardContent.Item() {
    Column(
        modifier = e_2.q(
            Modifier
                .padding(
                    start = dimensionResource(2131166122),
                    end = dimensionResource(2131166122),
                    bottom = dimensionResource(2131166122)
                )
                .background(AppColors.onPrimary, RectangleShape)
                .fillMaxWidth()
        )
    ) {
        Image(
            painter = painterResource(2131231097),
            contentDescription = null,
            modifier = Modifier
                .padding(top = dimensionResource(2131166125))
                .align(Alignment.CenterHorizontally)
        )

        // If the response or its reward details are absent, formatPrice receives null. Its result
        // fills the resource's placeholder through String.format.
        Text(
            text = String.format(
                stringResource(2132017319),
                formatPrice(referralState.getReferralResponse()?.c2cReferralRewardDetails?.c2cReferralRewardPrice, 1)
            ),
            modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(2131166125)),
            style = Typography.headline.copy(color = AppColors.primary, textAlign = TextAlign.Center)
        )

        // The limit is passed twice: first as the quantity that selects the plural form, then as
        // the format argument. For example, a limit of 1 picks the "one" form showing 1, and a
        // limit of 5 picks the "other" form showing 5.
        Text(
            text = pluralStringResource(
                2131886088,
                referralState.getRewardLimit(),
                referralState.getRewardLimit()
            ),
            modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(2131166125)),
            style = Typography.body.copy(color = AppColors.primary, textAlign = TextAlign.Center)
        )

        ColoredButton(
            modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(2131166125)),
            colors = ButtonDefaults.buttonColors(AppColors.primary, AppColors.onPrimary),
            text = stringResource(2132017318),
            onClick = { onInviteClick() }
        )

        // Earned rewards default to 0 when the details are absent. For example, 2 earned with a
        // limit of 5 fills the two placeholders in order as 2 and 5.
        Text(
            text = String.format(
                stringResource(2132017353),
                referralState.getReferralResponse()?.c2cReferralRewardDetails?.c2cReferralEarnedRewards ?: 0,
                referralState.getRewardLimit()
            ),
            modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(2131166121)),
            style = Typography.caption.copy(color = AppColors.primary, textAlign = TextAlign.Center)
        )

        // The resource text is placed between the positional markers %1$s and %2$s, and the result
        // is passed to styledText with a bold 16 sp SpanStyle in the primary colour. The dollar
        // signs are escaped so that Kotlin does not read them as string templates. The whole row
        // calls onShareClick.
        Text(
            text = styledText(
                "%1\$s" + stringResource(2132017352) + "%2\$s",
                SpanStyle(color = AppColors.primary, fontSize = 16.sp, fontWeight = FontWeight.Bold),
                null
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(2131166125), bottom = dimensionResource(2131166129))
                .composed { clickable { onShareClick() } },
            style = Typography.subtitle.copy(color = AppColors.primary, textAlign = TextAlign.Center)
        )
    }
}

/**
 * Item is the only lazy item here, so this form only adds scrolling, the caller's inner padding
 * and the onPrimary background around the same block.
 */
@Composable
fun ReferralRewardContent.Content(innerPadding: PaddingValues) {

    LazyColumn(
        modifier = a_2.k(
            e_2.b(
                Modifier
                    .background(AppColors.onPrimary, RectangleShape)
                    .padding(innerPadding)
                    .fillMaxWidth(),
                1.0f
            )
        )
    ) {
        item { Item() }
    }

}
