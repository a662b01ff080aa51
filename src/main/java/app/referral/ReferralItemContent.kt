/*
 * Renders one referral reward card in Compose and offers it either as a plain composable or inside
 * a scrolling list. ReferralItemBody lays the card out from top to bottom: a looping animation,
 * the reward headline, an invite button, progress and deadline lines, two lists of icon rows and a
 * help link. It takes every figure from the shared state. ReferralItemContent stores the state,
 * the animation result and three callbacks. ItemContent draws the body directly, while
 * ScaffoldContent builds a LazyColumn whose content is a ReferralListBuilder holding the same
 * values. Missing response fields become 0 or reach the formatters as null.
 */
package app.referral

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.common.DateUtils2 as TimeUtils
import velraTix.formatPrice
import app.screens.IconTextRow
import app.screens.IconTextRowList
import app.buttons.ColoredButton as AppButton
import app.text.styledText as buildSpannedText
import app.ui.modifier.noRippleClickable
import app.rewards.ReferralState as DisplayType
import app.ui.AppColors
import theme.AppTypography
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult

/**
 * Holds no state of its own, so each recomposition reads the reward figures again. The three
 * callbacks are reached only through the invite button, the last row of the second icon list and
 * the help text.
 */
@Composable
private fun ReferralItemBody(
    state: DisplayType,
    onInviteClick: () -> Unit,
    onShareClick: () -> Unit,
    animationState: LottieCompositionResult,
    onHelpClick: () -> Unit
){
    // Padding comes before background in the chain, so the side and bottom margins stay outside
    // the coloured area. There is no top padding here; the animation's own top padding supplies
    // that gap.
    Column(
        modifier = Modifier
            .padding(
                start = dimensionResource(2131166122),
                end = dimensionResource(2131166122),
                bottom = dimensionResource(2131166122)
            )
            .background(AppColors.background, RectangleShape)
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // animationState.value can be null until the composition has loaded, and then nothing is
        // drawn here. Passing Int.MAX_VALUE as iterations keeps it repeating.
        LottieAnimation(
            composition = animationState.value,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = dimensionResource(2131166125)),
            iterations = Int.MAX_VALUE
        )
        // rewardLimit picks the plural form, and the formatted reward price is the only format
        // argument. formatPrice receives null when the response or its reward details are absent,
        // and 1 as its second argument.
        Text(
            text = pluralStringResource(
                2131886091,
                state.rewardLimit,
                formatPrice(state.referralResponse?.c2cReferralRewardDetails?.c2cReferralRewardPrice, 1)
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(2131166122),
                    top = dimensionResource(2131166125),
                    end = dimensionResource(2131166122)
                ),
            style = AppTypography.title.copy(color = AppColors.primary, textAlign = TextAlign.Center)
        )
        // The colours invert the card: a primary fill with a label in the background colour.
        AppButton(
            text = stringResource(2132017317),
            onClick = { onInviteClick() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(2131166125)),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.primary,
                contentColor = AppColors.background
            )
        )
        // The earned count and rewardLimit are the first and second format arguments. With no
        // response or details the first is 0; for example, earned 2 with limit 5 passes 2, then 5.
        Text(
            text = String.format(
                stringResource(2132017353),
                state.referralResponse?.c2cReferralRewardDetails?.c2cReferralEarnedRewards ?: 0,
                state.rewardLimit
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(2131166121)),
            style = AppTypography.subtitle.copy(color = AppColors.primary, textAlign = TextAlign.Center)
        )
        // TimeUtils.formatDate receives null when no response is loaded. The same period end date
        // is formatted again for two later strings.
        Text(
            text = String.format(
                stringResource(2132017322),
                TimeUtils.formatDate(state.referralResponse?.c2cReferralPeriodEndAtUtc)
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(2131166128)),
            color = AppColors.primary,
            style = AppTypography.body
        )
        // Of the three rows, the first two use only fixed strings. The third fills its description
        // with rewardText, rewardLimit and the period end date, in that order.
        IconTextRowList(
            modifier = Modifier.padding(top = dimensionResource(2131166122)),
            items = listOf(
                IconTextRow(2131231280, stringResource(2132017329), stringResource(2132017328)),
                IconTextRow(2131231283, stringResource(2132017331), stringResource(2132017330)),
                IconTextRow(
                    2131231278,
                    stringResource(2132017327),
                    String.format(
                        stringResource(2132017326),
                        state.rewardText,
                        state.rewardLimit,
                        TimeUtils.formatDate(state.referralResponse?.c2cReferralPeriodEndAtUtc)
                    )
                )
            )
        )
        // This text uses the same period end date as the earlier deadline line, with a different
        // format string.
        Text(
            text = String.format(
                stringResource(2132017339),
                TimeUtils.formatDate(state.referralResponse?.c2cReferralPeriodEndAtUtc)
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(2131166125)),
            color = AppColors.primary,
            style = AppTypography.body
        )
        // The first row passes rewardLimit before rewardText, the reverse of the earlier list's
        // order, so each format string must match its own order. rewardUsageDuration falls back to
        // 0. The last row alone takes an extra string and a lambda wrapping onShareClick as its
        // fifth argument.
        IconTextRowList(
            modifier = Modifier.padding(top = dimensionResource(2131166122)),
            items = listOf(
                IconTextRow(
                    2131231279,
                    stringResource(2132017333),
                    String.format(stringResource(2132017332), state.rewardLimit, state.rewardText)
                ),
                IconTextRow(
                    2131231284,
                    stringResource(2132017338),
                    String.format(
                        stringResource(2132017337),
                        state.referralResponse?.c2cReferralRewardDetails?.rewardUsageDuration ?: 0
                    )
                ),
                IconTextRow(
                    2131231281,
                    stringResource(2132017336),
                    stringResource(2132017334),
                    stringResource(2132017335),
                    { onShareClick() }
                )
            )
        )
        // The placeholders are joined as literal text around the resource string before styling.
        // noRippleClickable comes after the padding, so the top and bottom padding is not part of
        // the click area.
        Text(
            // The whole help text is wrapped in the span placeholders so it gets the span style
            text = buildSpannedText(
                "%1\$s" + stringResource(2132017352) + "%2\$s",
                SpanStyle(color = AppColors.primary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(2131166125), bottom = dimensionResource(2131166129))
                .noRippleClickable(onHelpClick),
            style = AppTypography.link.copy(color = AppColors.primary, textAlign = TextAlign.Center)
        )
    }
}

/**
 * Keeps the card's inputs together so the same card can be shown either way. Nothing here is
 * mutable, so showing different values needs a new instance.
 */
class ReferralItemContent(
    private val state: DisplayType,
    private val onInviteClick: () -> Unit,
    private val onShareClick: () -> Unit,
    private val animationState: LottieCompositionResult,
    private val onHelpClick: () -> Unit
)
{
    /**
     * Draws the card with no scrolling of its own. The list item built by ReferralListBuilder
     * calls this.
     */
    @Composable
    fun ItemContent(
    ) {
        ReferralItemBody(
            state = state,
            onInviteClick = onInviteClick,
            onShareClick = onShareClick,
            animationState = animationState,
            onHelpClick = onHelpClick
        )
    }
    
    /**
     * The background is applied before the padding, so it also fills the area under the scaffold
     * padding and navigation bar insets. fillMaxHeight(1f) gives the list all remaining height, so
     * a card taller than the screen can scroll.
     */
    @Composable
    fun ScaffoldContent(values: PaddingValues){
        // content takes a ReferralListBuilder object instead of a lambda, which works because that
        // class implements the LazyListScope function type.
        LazyColumn(
            modifier = Modifier
                .background(AppColors.background, RectangleShape)
                .padding(values)
                .fillMaxWidth()
                .fillMaxHeight(1f)
                .navigationBarsPadding(),
            content = ReferralListBuilder(
                state = state,
                onInviteClick = onInviteClick,
                onShareClick = onShareClick,
                animationState = animationState,
                onHelpClick = onHelpClick
            )
        )
    }
}
