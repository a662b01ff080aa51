/*
 * Builds the referral "how it works" screen in Compose, either as a bare block (kind 0) or as that
 * same block inside a scrolling LazyColumn padded by the caller's PaddingValues. Invoking the
 * class picks one of the two layouts, and Content reuses Item as its only lazy item, so both forms
 * show identical content. The three callbacks are reached only through clicks inside Item: the
 * first from the button over the image, the second from the text row under the card, and the third
 * from the button on the third numbered row.
 */
package app.referral

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.item2.BannerContent.Companion.ActionButton as AppButton
import app.ui.AppColors
import design.ButtonSize
import design.ButtonVariant as ButtonStyle
import app.ui.Typography

/**
 * The callbacks are held as given and only invoked from click handlers; kind is read on each
 * invocation to choose the layout.
 */
class HowItWorksContent(
    val onThirdActionClick: () -> Unit,
    val onFirstActionClick: () -> Unit,
    val onSecondActionClick: () -> Unit,
    val kind: Int
) {
    /**
     * receiver is only used when kind is not 0, and then it must be a PaddingValues or the cast
     * throws a ClassCastException; with kind 0 any value, even Unit, is accepted and ignored.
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
 * Lays out an outer column on the primary background that holds a bordered card (title, body,
 * image with button, link text), then a label and three numbered rows below the card.
 */
@Composable
fun HowItWorksContent.Item() {
    Column(
        modifier = e_2.q(
            Modifier
                .padding(dimensionResource(2131166122))
                .background(AppColors.primary, RectangleShape)
                .fillMaxWidth()
        )
    ) {
        // The border with 12 dp rounded corners comes before the padding, so the card's contents
        // sit inside the outline rather than under it.
        Column(
            modifier = e_2.q(
                Modifier
                    .border(1.dp, AppColors.border, RoundedCornerShape(12.dp))
                    .fillMaxWidth()
            ).padding(dimensionResource(2131166125))
        ) {
            Text(
                text = stringResource(2132017309),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.accent,
                textAlign = TextAlign.Center,
                style = Typography.title
            )

            Text(
                text = stringResource(2132017308),
                modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(2131166121)),
                color = AppColors.secondaryText,
                textAlign = TextAlign.Center,
                style = Typography.body
            )

            // The Box is sized by its largest child, so the button aligned to BottomCenter lies
            // over the 44 dp of bottom padding under the centred image instead of below it.
            Box {
                Image(
                    painter = painterResource(2131231433),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(top = dimensionResource(2131166125), bottom = 44.dp)
                )
                AppButton(
                    Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                    stringResource(2132017302),
                    ButtonStyle.REGULAR,
                    ButtonSize.MEDIUM,
                    onClick = { onFirstActionClick() }
                )
            }

            // The whole full-width text row is clickable and calls onSecondActionClick.
            Text(
                text = stringResource(2132017311),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(2131166125))
                    .composed { clickable { onSecondActionClick() } },
                color = AppColors.onPrimary,
                textDecoration = a1.l_2.c,
                textAlign = TextAlign.Center,
                style = Typography.link
            )
        }

        Text(
            text = stringResource(2132017303),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(2131166125), bottom = dimensionResource(2131166127)),
            color = AppColors.secondaryText,
            style = Typography.label
        )

        // The row numbers are fixed strings; only the third row gets a button label and an action,
        // which forwards to onThirdActionClick.
        val items = listOf(
            ReferralInfoItem(
                number = "1",
                title = stringResource(2132017304)
            ),
            ReferralInfoItem(
                number = "2",
                title = stringResource(2132017305)
            ),
            ReferralInfoItem(
                number = "3",
                title = stringResource(2132017306),
                buttonId = stringResource(2132017307),
                buttonAction = { onThirdActionClick() }
            )
        )

        // Rows render in list order, one to three.
        items.forEach { it.renderItem() }
    }
}

/**
 * Background and inner padding are applied before the width fill, and Item is the single lazy
 * item, so this form only adds scrolling and the caller's padding around the same block.
 */
@Composable
fun HowItWorksContent.Content(innerPadding: PaddingValues) {
    LazyColumn(
        modifier = a_2.k(
            e_2.b(
                Modifier
                    .background(AppColors.primary, RectangleShape)
                    .padding(innerPadding)
                    .fillMaxWidth(),
                1.0f
            )
        )
    ) {
        item { Item() }
    }
}
