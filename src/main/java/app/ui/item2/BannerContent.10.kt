package app.ui.item2

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.profile.response.ProfilePageResponse
import app.ui.AppColors
import design.ButtonVariant
import app.ui.TextSize
import app.ui.TextWeight
import app.ui.Typography
import app.ui.components2.OrderCard
import app.ui.voucher.ReasonsGrid
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.common.BitMatrix
import java.lang.reflect.InvocationTargetException
import kotlin.math.max

@Composable
fun PendingOrdersSection(
    orders: ProfilePageResponse?,
    onClick: () -> Unit,
    onClickEmpty: () -> Unit,
    onClickOrder: (Order, Any?) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // A null response switches the whole section to the empty state with its illustration and
        // call to action.
        if (orders != null) {
            Row(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(2131166122),
                        top = dimensionResource(2131166122),
                        end = dimensionResource(2131166122),
                    )
                    .fillMaxWidth()
            ) {
                Text(
                    text = stringResource(2132019174),
                    modifier = Modifier
                        .padding(top = dimensionResource(2131166122))
                        .fillMaxWidth()
                        .weight(1f),
                    color = AppColors.primaryText,
                    textAlign = TextAlign.Start,
                    style = Typography.sectionTitle,
                )

                Text(
                    text = stringResource(2132019173),
                    modifier = Modifier
                        .padding(top = dimensionResource(2131166122))
                        .wrapContentSize()
                        .composed { Modifier.clickable(onClick = onClick) },
                    color = AppColors.accent,
                    textAlign = TextAlign.Start,
                    style = Typography.sectionAction,
                )
            }

            val screenWidthDp = LocalConfiguration.current.screenWidthDp
            // At most two pending orders, shown side by side in a horizontally scrolling row
            val primaries = orders.pendingOrders
                ?.take(2)
                ?.sortedWith(compareBy<Order> { it.pickupInterval?.start })

            // Only a null list skips this branch. An empty list still renders an empty scrolling
            // row rather than the latest completed order.
            if (primaries != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                ) {
                    primaries.forEach { order ->
                        val itemWidth =
                            screenWidthDp.dp - if (primaries.size > 1) dimensionResource(2131166126) else 0.dp

                        // The first card gets the outer margin at its start and the inner gap
                        // otherwise. A single card gets the outer margin on both sides.
                        val startPadding = if (primaries.indexOf(order) == 0)
                            dimensionResource(2131166122) else dimensionResource(2131166127)

                        // The last card gets the outer margin at its end, mirroring the start
                        // padding.
                        val endPadding = if (primaries.indexOf(order) == primaries.size - 1)
                            dimensionResource(2131166122) else dimensionResource(2131166127)

                        OrderCard(
                            modifier = Modifier
                                .width(itemWidth)
                                .padding(
                                    start = startPadding,
                                    top = dimensionResource(2131166121),
                                    end = endPadding,
                                ),
                            order = order,
                            onClick = { value -> onClickOrder(order, value) }
                        )
                    }
                }
            } else {
                // Shown only when there is no pending list at all. If there is no completed order
                // either, nothing appears below the header.
                val latestCompletedOrder = orders.latestCompletedOrder
                if (latestCompletedOrder != null) {
                    OrderCard(
                        modifier = Modifier
                            .width(screenWidthDp.dp)
                            .padding(
                                start = dimensionResource(2131166122),
                                top = dimensionResource(2131166121),
                                end = dimensionResource(2131166122),
                            ),
                        order = latestCompletedOrder,
                        onClick = { value -> onClickOrder(latestCompletedOrder, value) }
                    )
                }
            }
        } else {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(2131166126),
                        top = dimensionResource(2131166125),
                        end = dimensionResource(2131166126),
                    )
            ) {
                Image(
                    painter = painterResource(2131231143),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                )
                // Drawn after the first image, so it sits on top of it at the same centred
                // position.
                Image(
                    painter = painterResource(2131231142),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                )
            }

            Text(
                text = stringResource(2132019163),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(2131166126),
                        top = dimensionResource(2131166122),
                        end = dimensionResource(2131166126),
                    )
                    .fillMaxWidth(),
                color = AppColors.primaryText,
                textAlign = TextAlign.Center,
                style = Typography.emptyTitle,
            )

            Text(
                text = stringResource(2132019161),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(2131166126),
                        top = dimensionResource(2131166127),
                        end = dimensionResource(2131166126),
                    )
                    .fillMaxWidth(),
                color = AppColors.primaryText,
                textAlign = TextAlign.Center,
                style = Typography.emptyBody,
            )

            Text(
                text = stringResource(2132019162),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(2131166122))
                    .composed { Modifier.clickable(onClick = onClickEmpty) },
                color = AppColors.accent,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center,
                style = Typography.emptyAction,
            )
        }
    }
}

@Composable
fun TextButton(
    modifier: Modifier,
    text: String,
    style: TextWeight = TextWeight.REGULAR,
    size: TextSize = TextSize.MEDIUM,
    enabled: Boolean = true,
    leadingIcon: Int? = null,
    trailingIcon: Int? = null,
    onClick: () -> Unit,
) {
    // Always uses the secondary variant. Callers choose only text weight, size, icons and enabled
    // state.
    showActionBanner(
        modifier,
        text,
        BannerStyle(ButtonVariant.SECONDARY, style, size),
        enabled,
        leadingIcon,
        trailingIcon,
        true,
        onClick
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentMethodSheet(
    sheetState: SheetState,
    savedMethods: List<PaymentMethod>,
    availableMethods: List<PaymentMethod>,
    selectedMethod: (PaymentMethod) -> Unit,
    onDismiss: () -> Unit,
    margins: Margins
) {
    // Read outside the sheet content and passed to the grid explicitly.
    val density = LocalDensity.current

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        containerColor = AppColors.sheetBackground,
    ) {
        ReasonsGrid(
            density = density,
            margins = margins,
            savedMethods = savedMethods,
            onDismiss = onDismiss,
            selectedMethod = { selectedMethod(it) },
            availableMethods = availableMethods,
        )
    }
}

abstract class BannerContent : Writer {

    /**
     * Built with index 1, while primaryAccessor uses index 0. Subclasses may override either.
     */
    open fun secondaryAccessor(): Accessor {
        return Accessor(this, 1)
    }

    /**
     * Total quiet zone in modules, split across both sides. The MARGIN hint replaces it.
     */
    open fun getDefaultMargin(): Int {
        return 10
    }

    open fun primaryAccessor(): Accessor {
        return Accessor(this, 0)
    }

    /**
     * Draws a one-row code as full-height bars scaled to fit the requested size. Empty contents or
     * a negative width or height throw IllegalArgumentException. A width or height of zero is
     * allowed.
     */
    override fun encode(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<EncodeHintType, *>?
    ): BitMatrix {
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        if (width < 0 || height < 0) {
            throw IllegalArgumentException("Negative size is not allowed. Input: " + width + "x" + height)
        }
        var sidesMargin = getDefaultMargin()
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                // Any value type is accepted through toString. A value that does not parse as an
                // integer throws NumberFormatException.
                sidesMargin = Integer.parseInt(hints[EncodeHintType.MARGIN]!!.toString())
            }
        }
        val code = encode(contents)
        val inputWidth = code.size
        val fullWidth = sidesMargin + inputWidth
        // A requested width narrower than pattern plus margin is widened to fullWidth. Then
        // multiple is 1 and each side gets half the margin.
        val outputWidth = max(width, fullWidth)
        // A height of zero still yields a single row of pixels.
        val outputHeight = max(1, height)
        // Integer division, so the pattern only scales by whole pixels. For 95 modules with a
        // margin of 10, fullWidth is 105. At width 300 this gives multiple 2, so the pattern
        // covers 190 pixels and leftPadding starts at (300 - 190) / 2 = 55.
        val multiple = outputWidth / fullWidth
        var leftPadding = (outputWidth - inputWidth * multiple) / 2
        val output = BitMatrix(outputWidth, outputHeight)
        // Each set module becomes a full-height bar `multiple` pixels wide
        var inputX = 0
        while (inputX < inputWidth) {
            if (code[inputX]) {
                output.setRegion(leftPadding, 0, multiple, outputHeight)
            }
            inputX++
            leftPadding += multiple
        }
        return output
    }

    abstract fun apply(target: Target, value: Any?)

    /**
     * One entry per module, where true marks a bar. The array length sets inputWidth.
     */
    abstract fun encode(contents: String): BooleanArray

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    abstract fun createInstance(type: Class<*>): Any?
}
