package app.ui.item2

import androidx.compose.animation.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.model.remote.badge.response.UserBadgeBannerDetail
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ItemType
import components.LabelStyle
import extensions.isSoldOut
import app.ui.AppColors
import theme.AppTypography
import theme.ButtonVariant
import theme.Colors
import theme.Roboto

/**
 * Holds only companion composables, so callers use them as BannerContent.Label and so on, and no
 * instance is ever needed.
 */
abstract class BannerContent {

    companion object {

        @Composable
        fun Label(
            modifier: Modifier,
            text: String,
            style: Roboto = Roboto.REGULAR,
            colorScheme: Colors = Colors.MEDIUM,
            isItemScheme: Boolean = true,
            backgroundColor: Int? = null,
            icon: Int? = null,
            clickListener: () -> Unit,
        ) {
            val labelStyle = LabelStyle(ButtonVariant.PRIMARY, style, colorScheme)
            // Every Label passes true for this flag; only the style, colors, icon and listener
            // vary between callers.
            showActionBanner(
                modifier,
                text,
                labelStyle,
                isItemScheme,
                backgroundColor,
                icon,
                true,
                clickListener
            )
        }

        @Composable
        fun BadgeBanner(
            modifier: Modifier = Modifier,
            detail: UserBadgeBannerDetail? = null,
            onClick: () -> Unit,
        ) {
            val contentColor = Color(0xFFFFFFFF)
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = dimensionResource(id = 2131166122),
                        top = dimensionResource(id = 2131166122),
                        end = dimensionResource(id = 2131166122),
                        bottom = dimensionResource(id = 2131166127)
                    )
                    // Taps are detected through a pointer input handler rather than clickable
                    .pointerInput(Unit) {
                        // Keyed on Unit, this gesture block is not restarted on recomposition, so
                        // it keeps calling the onClick captured when the block first started.
                        detectTapGestures(onTap = { onClick() })
                    },
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = AppColors.badgeBackground),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With a null detail, no badge is drawn and the text is empty, but the 8.dp
                    // spacer is still laid out.
                    detail?.let { UserBadge(it) }
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = detail?.content ?: "",
                        color = contentColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
            }
        }

        @Composable
        fun IconButton(onClicked: () -> Unit) {
            val fontColor = Color.Black
            Button(
                onClick = { onClicked() },
                shape = RoundedCornerShape(44.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.buttonBackground),
            ) {
                // Uses the Material (not Material3) Icon, spelled out in full because the imported
                // Icon is the Material3 one.
                androidx.compose.material.Icon(
                    painter = painterResource(id = R.drawable.ic_back),
                    contentDescription = "last_arrow_back_icon",
                    tint = fontColor,
                )
            }
        }

        @Composable
        fun PriceLabel(modifier: Modifier = Modifier, price: String, icon: Int? = null) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = modifier
            ) {

                // When icon is null the image and its 4.dp end padding are omitted, and the price
                // starts at the row's edge.
                icon?.let {
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = 4.dp)
                    )
                }

                Text(
                    text = price,
                    color = AppColors.textPrimary,
                    style = AppTypography.bodyMedium
                )
            }
        }

        @Composable
        fun ActionButton(
            modifier: Modifier = Modifier,
            shopText: Int,
            shopImage: Int,
            showProgress: Boolean = false,
            onClick: () -> Unit,
        ) {
            // remember keeps one Animatable across recompositions, and LaunchedEffect(Unit) runs
            // its animation once on first composition, not again when showProgress changes.
            val highlightColor = remember { Animatable(AppColors.actionBackground) }
            LaunchedEffect(Unit) {
                highlightColor.animateTo(AppColors.actionBackground)
            }
            // highlightColor is read only while showProgress is true; otherwise the background
            // stays fixed at actionBackground.
            val backgroundColor =
                if (showProgress) highlightColor.value else AppColors.actionBackground
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .background(
                        backgroundColor,
                        shape = RoundedCornerShape(8.dp),
                    )
                    .height(49.dp)
                    .clickable { onClick() }
            ) {
                Icon(
                    painter = painterResource(id = shopImage),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(dimensionResource(id = 2131166134)),
                    tint = Color.Unspecified
                )
                // weight(1f) gives the text the width left between the two icons, so long text
                // ellipsizes instead of pushing the trailing arrow out of the row.
                Text(
                    text = stringResource(id = shopText),
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    overflow = TextOverflow.Ellipsis,
                    style = AppTypography.bodySmall.copy(
                        color = AppColors.textPrimary,
                        textAlign = TextAlign.Start
                    )
                )
                // No tint is set here, so the arrow takes the default content tint. The leading
                // icon uses Color.Unspecified to keep its own drawable colors.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_back_flipped),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(dimensionResource(id = 2131166134))
                )
            }
        }


        @Composable
        fun ItemCard(
            item: BasicItem,
            onItemCardClicked: (BasicItem) -> Unit,
        ) {
            val context = LocalContext.current
            // A sold-out item is drawn at full alpha; any other item is drawn at 0.7f. The value
            // is passed on to BasicItemsCardLayout.
            val theCardAlpha = if (item.isSoldOut()) 1f else 0.7f
            val isFlashSale = item.itemType == ItemType.FLASH_SALES
            val theCardModifier = Modifier
                .padding(horizontal = 4.dp, vertical = 2.dp)
                .fillMaxWidth()
            // shadow comes after the padding, so it is drawn around the padded card. Its 8.dp
            // shape matches the card's corners so the shadow follows the card outline.
            Card(
                modifier = theCardModifier.shadow(
                    elevation = 6.dp,
                    shape = RoundedCornerShape(8.dp),
                    spotColor = AppColors.shadow
                ),
                shape = RoundedCornerShape(8.dp),
                content = {
                    BasicItemsCardLayout(
                        theCardAlpha,
                        onItemCardClicked,
                        item,

                        context,
                        isFlashSale
                    )
                }
            )
        }
    }
}
