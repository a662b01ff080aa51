/*
 * Compose building blocks for charity items, badges and order-change rows, plus the helpers behind
 * them. AsyncImage and AsyncImageContent load and draw an image through Coil.
 * animateLottieCompositionAsState drives a Lottie animation. The navigation helpers turn a
 * serializable route class into navigation arguments and a route string: generateNavArguments asks
 * navTypeFor for one NavType per field, and generateRouteWithArgs encodes a route object against a
 * name-to-NavType map. Some extension functions (isCancelled, pickupTimeText) are shared by the
 * composables that render orders and items, and a few file utilities sit at the end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui.screen

import android.os.Parcelable
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import coil.compose.AsyncImagePainter
import coil.compose.AsyncImageState
import coil.compose.ConstraintsSizeResolver
import coil.compose.ContentPainterElement
import coil.compose.OriginalSizeResolver
import coil.compose.UseMinConstraintsMeasurePolicy
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.resetToBeginning
import com.app.tgtg.R
import com.app.tgtg.model.remote.badge.response.UserBadgesResponse
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.CharityItem
import com.app.tgtg.model.remote.item.response.ItemState
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderChanges
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.UpdateNotificationType
import com.app.tgtg.model.remote.user.response.charity.Product
import app.common.LogoImage
import app.common.NetworkImage
import app.common.DateUtils2 as TimeUtils
import app.common.InternalType
import app.common.listElementFormatter
import app.common.serialClass
import app.common.toInternalType
import app.ui.AppColors
import q9.TgtgLoadingView as LoadingOverlay
import app.ui.Typography
import badgeui.BadgeComposables
import app.badges.BadgeEarnedSheetContent
import app.badges.BadgesContent
import app.badges.BadgesTopBar
import app.compose.screens.ArticleHandler as BadgesViewModel
import app.ui.compose.Section as OpenedFrom
import app.charity.CharityItemCardContent
import dialogs.ConfirmDialogContent as ConfirmationDialogContent
import app.charity.ProductImage
import androidx.navigation.serialization.InternalAndroidNavType.EnumNullableType as NullableEnumNavType
import androidx.navigation.serialization.RouteBuilder
import androidx.navigation.serialization.RouteEncoder
import androidx.navigation.serialization.UNKNOWN as UnknownNavType
import app.navigation.DoubleArrayNavType
import app.navigation.InternalNavType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import java.io.File
import java.io.IOException
import java.io.Serializable
import kotlin.reflect.KType

/**
 * Shared NavType instances that navTypeFor returns for the descriptor kinds it does not map to a
 * NavType constant. They are created once at file level rather than on each lookup.
 */
val intNullableNavType = InternalNavType(4)
val boolNullableNavType = InternalNavType(0)
val doubleNavType = InternalNavType(2, 0)
val doubleNullableNavType = InternalNavType(1)
val floatNullableNavType = InternalNavType(3)
val longNullableNavType = InternalNavType(5)
val stringNonNullableNavType = InternalNavType(6, 0)
val doubleArrayNavType = DoubleArrayNavType()

/**
 * Wraps the model from state in an ImageRequest that has a size resolver, then hands the resulting
 * painter to AsyncImageContent. The request and the constraints resolver are remembered, so
 * recomposition reuses them until the model, context or resolver changes.
 */
@Composable
fun AsyncImage(
    state: AsyncImageState,
    contentDescription: String?,
    modifier: Modifier,
    transform: (AsyncImagePainter.State) -> AsyncImagePainter.State,
    onState: ((AsyncImagePainter.State) -> Unit)?,
    alignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?,
    filterQuality: FilterQuality,
    clipToBounds: Boolean,
) {
    val model = state.model
    // A request that already defines its size resolver is used unchanged.
    val request = if (model is ImageRequest && model.defined.sizeResolver != null) {
        model
    } else {
        // ContentScale.None draws the image unscaled, so it is loaded at its original size. Every
        // other scale resolves its size from the layout constraints this composable receives.
        val sizeResolver = if (contentScale == ContentScale.None) {
            OriginalSizeResolver
        } else {
            remember { ConstraintsSizeResolver() }
        }
        // Rebuilding an existing request through newBuilder keeps all of its settings and adds
        // only the size resolver.
        if (model is ImageRequest) {
            remember(model, sizeResolver) {
                model.newBuilder().size(sizeResolver).build()
            }
        } else {
            // A model that is not an ImageRequest, such as a URL or a file, becomes the data of a
            // new request built with the current context.
            val context = LocalContext.current
            remember(context, model, sizeResolver) {
                ImageRequest.Builder(context).data(model).size(sizeResolver).build()
            }
        }
    }
    // The painter is built from the final request, so it sees the same size resolver that is
    // chained onto the modifier below.
    val painter = rememberAsyncImagePainter(request, state.imageLoader, transform, onState, contentScale, filterQuality)
    val sizeResolver = request.sizeResolver
    // A ConstraintsSizeResolver learns the target size only when it sits in the modifier chain and
    // is measured. An OriginalSizeResolver or a caller-supplied resolver of another type needs no
    // modifier.
    AsyncImageContent(
        if (sizeResolver is ConstraintsSizeResolver) modifier.then(sizeResolver) else modifier,
        painter,
        contentDescription,
        alignment,
        contentScale,
        alpha,
        colorFilter,
        clipToBounds,
    )
}

/**
 * Shows a charity item as an elevated card inside 16dp horizontal and 8dp vertical padding. A
 * click anywhere inside that padding calls navigateToItem with this item. Because clickable comes
 * after padding, the padding itself does not react to taps.
 */
@Composable
fun CharityItemCard(modifier: Modifier = Modifier, item: CharityItem, navigateToItem: (CharityItem) -> Unit) {
    Box(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable { navigateToItem(item) },
    ) {
        Card(
            modifier = modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        ) {
            CharityItemCardContent(modifier, item)
        }
    }
}

/**
 * A modal sheet for an earned badge that opens straight to full height, because
 * skipPartiallyExpanded removes the half-open state. Dismissing it by swipe or an outside tap
 * calls onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BadgeEarnedBottomSheet(
    modifier: Modifier = Modifier,
    openedFrom: OpenedFrom,
    earnedDate: String,
    onDismiss: () -> Unit,
    onCTAClicked: () -> Unit,
) {
    // The coroutine scope and the sheet state are both handed to the sheet content together with
    // onCTAClicked.
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        containerColor = AppColors.surface,
    ) {
        BadgeEarnedSheetContent(modifier, openedFrom, scope, sheetState, onCTAClicked, earnedDate)
    }
}

/**
 * Lays out the badges screen. Three remembered state holders are shared between the top bar and
 * the content: the selected badge id, the info flag and the details flag. The same showInfo object
 * goes to both, so a change made in one is seen by the other.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BadgesScreen(
    viewModel: BadgesViewModel,
    badgesData: UserBadgesResponse,
    onBackPressed: () -> Unit,
    onCTAClicked: (Any?) -> Unit,
) {
    // Starts at -1 and is replaced by a real id once a badge is chosen, either by the user or from
    // the saved "badgeId" entry below.
    val selectedBadgeId = remember { mutableIntStateOf(-1) }
    val showInfo = remember { mutableStateOf(false) }
    val showDetails = remember { mutableStateOf(false) }
    // Collected from the view model's flow, so the loading overlay appears and disappears whenever
    // that flow emits.
    val isLoading by viewModel.isLoading.collectAsState()
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = { BadgesTopBar(onBackPressed, viewModel, showInfo) },
    ) { paddingValues ->
        BadgesContent(paddingValues, viewModel, badgesData, selectedBadgeId, showDetails, onCTAClicked, showInfo)
    }
    if (isLoading) {
        LoadingOverlay()
    }
    // The saved badgeId must be a numeric string; it is applied only when its value changes, so a
    // later selection by the user is kept.
    val badgeId = viewModel.savedStateHandle.get<String>("badgeId")
    LaunchedEffect(badgeId) {
        if (badgeId != null) {
            selectedBadgeId.intValue = badgeId.toInt()
        }
    }
}

/**
 * Full-width surface at the bottom of the screen that holds one call-to-action card. Its inner
 * content comes from BadgeComposables.ctaButtonContent, and taps on the card are detected by the
 * pointer-input gesture detector and call onClick.
 */
@Composable
fun BottomActionCard(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Column(
        modifier = modifier
            .background(AppColors.surface)
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(dimensionResource(2131166122)),
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .pointerInput(Unit) { detectTapGestures { onClick() } },
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = AppColors.buttonBackground),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
            content = BadgeComposables.ctaButtonContent,
        )
    }
}

/**
 * Draws an already-built AsyncImagePainter in a childless Layout. The size of that Layout comes
 * from UseMinConstraintsMeasurePolicy, and the pixels come from ContentPainterElement.
 */
@Composable
fun AsyncImageContent(
    modifier: Modifier,
    painter: AsyncImagePainter,
    contentDescription: String?,
    alignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?,
    clipToBounds: Boolean,
) {
    // Accessibility semantics are added only when a description is given. With null, the image
    // gets no description and no Image role.
    val semanticsModifier = if (contentDescription != null) {
        modifier.semantics {
            this.contentDescription = contentDescription
            role = Role.Image
        }
    } else {
        modifier
    }
    // clipToBounds is applied before the painter element, so when it is enabled, drawing that
    // overflows the measured bounds (for example with ContentScale.Crop) is cut off.
    Layout(
        modifier = (if (clipToBounds) semanticsModifier.clipToBounds() else semanticsModifier)
            .then(ContentPainterElement(painter, alignment, contentScale, alpha, colorFilter)),
        measurePolicy = UseMinConstraintsMeasurePolicy,
    )
}

/**
 * One product line: a 50dp circular image, the product name, an optional measurement in
 * parentheses, and the quantity text at the end of the row.
 */
@Composable
fun ProductRow(modifier: Modifier = Modifier, product: Product) {
    Row(
        modifier = modifier.padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier) {
            Card(
                modifier = Modifier.size(50.dp),
                shape = CircleShape,
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 5.dp),
            ) {
                ProductImage(product)
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(50.dp),
        ) {
            // This inner row takes all width left over after the quantity text. Inside it the name
            // uses weight with fill = false, so a long name shrinks and ends in an ellipsis while
            // the measurement text keeps its full width.
            Row(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .align(Alignment.CenterVertically),
            ) {
                Text(
                    text = product.name,
                    modifier = Modifier
                        .wrapContentWidth(Alignment.Start)
                        .weight(1f, fill = false),
                    color = AppColors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.body,
                )
                val measurement = product.measurement
                // When measurement is null, no parenthesised text is shown. A value of "500 g" is
                // shown as "(500 g)".
                if (measurement != null) {
                    Text(
                        text = "($measurement)",
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(start = 4.dp)
                            .testTag("MeasurementText"),
                        color = AppColors.textPrimary,
                        style = Typography.body,
                    )
                }
            }
            // The quantity is passed as the format argument of the string resource and stays at
            // full width because it has no weight.
            Text(
                text = stringResource(2132017433, product.quantity),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .align(Alignment.CenterVertically),
                color = AppColors.textPrimary,
                style = Typography.bodySmall,
            )
        }
    }
}

/**
 * A dialog whose content sets its own width, because usePlatformDefaultWidth is false. Both the
 * back button and a tap outside the dialog call dismiss.
 */
@Composable
fun ConfirmationDialog(confirm: () -> Unit, dismiss: () -> Unit) {
    Dialog(
        onDismissRequest = { dismiss() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
        ),
    ) {
        ConfirmationDialogContent(confirm, dismiss)
    }
}

/**
 * Header for a charity item. A decorative image sits behind a column with the store logo, the
 * store name, the pickup time and a tappable address. Null store names and null street addresses
 * are shown as empty text.
 */
@Composable
fun CharityItemHeader(modifier: Modifier = Modifier, item: CharityItem, onAddressClick: (CharityItem) -> Unit) {
    Box(
        modifier = modifier
            .background(AppColors.charityBackground)
            .padding(bottom = 24.dp),
    ) {
        // The negative offsets push this 292 by 204 dp image partly past the top and start edges
        // of the header box.
        Image(
            painter = painterResource(2131231042),
            contentDescription = "BackgroundBlob",
            modifier = Modifier
                .align(Alignment.TopStart)
                .width(292.dp)
                .height(204.dp)
                .offset(x = (-50).dp, y = (-12).dp),
        )
        // statusBarsPadding comes first, so the 64dp top gap is measured from below the status
        // bar.
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .padding(top = 64.dp)
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 16.dp),
        ) {
            // With IntrinsicSize.Max, the row is as tall as its tallest child. The text column's
            // fillMaxHeight then lets its centred arrangement centre the two texts against the
            // 65dp logo.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
            ) {
                LogoImage(
                    item.store.logoPicture.currentUrl,
                    "ItemLogo",
                    Modifier
                        .width(65.dp)
                        .height(65.dp)
                        .clip(CircleShape),
                    ContentScale.Crop,
                )
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxHeight()
                        .align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Center,
                ) {
                    Text(
                        text = stringResource(2132017423),
                        modifier = Modifier.wrapContentHeight(),
                        color = AppColors.textSecondary,
                        style = Typography.caption,
                    )
                    Text(
                        text = item.store.storeNameAndBranch ?: "",
                        modifier = Modifier.wrapContentHeight(),
                        color = AppColors.textPrimary,
                        style = Typography.headingSmall,
                    )
                }
            }
            Row(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth()
                    .navigationBarsPadding(),
            ) {
                Image(
                    painter = painterResource(2131231685),
                    contentDescription = "IconClock",
                    modifier = Modifier
                        .width(20.dp)
                        .height(20.dp),
                    colorFilter = ColorFilter.tint(AppColors.textPrimary),
                )
                // pickupTimeText picks a today, tomorrow or dated label, or a fallback string when
                // the item is inactive today or has no full interval.
                Text(
                    text = item.pickupTimeText(),
                    modifier = Modifier
                        .padding(start = 8.dp, top = 2.dp)
                        .wrapContentHeight()
                        .testTag("PickupTime"),
                    color = AppColors.textPrimary,
                    style = Typography.body,
                )
            }
            // Taps are detected with pointerInput keyed on Unit and call onAddressClick with this
            // item.
            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .pointerInput(Unit) { detectTapGestures { onAddressClick(item) } }
                    .testTag("AddressRow"),
            ) {
                Image(
                    painter = painterResource(2131231291),
                    contentDescription = "IconLocation",
                    modifier = Modifier
                        .width(20.dp)
                        .height(20.dp),
                    colorFilter = ColorFilter.tint(AppColors.textPrimary),
                )
                Text(
                    text = item.pickupLocation.address.streetAddress ?: "",
                    modifier = Modifier
                        .padding(start = 8.dp, top = 2.dp)
                        .wrapContentHeight(),
                    color = AppColors.textPrimary,
                    textDecoration = TextDecoration.Underline,
                    style = Typography.body,
                )
            }
        }
    }
}

/**
 * One row describing an order and its changes. It shows a logo with a cancel badge, the name, the
 * pickup time and a notice per change, with a chevron image aligned to the end of the row. A
 * cancelled order shows its name and time in the secondary colour with a line through them.
 */
@Composable
fun OrderChangesView(orderChanges: OrderChanges, onClick: () -> Unit = {}) {
    Box(
        modifier = Modifier
            .padding(end = 16.dp)
            .clickable { onClick() },
        contentAlignment = Alignment.CenterEnd,
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(contentAlignment = Alignment.BottomEnd) {
                // The item logo is preferred and the store logo is used when the item logo or its
                // URL is null. When both are missing, the placeholder painter is shown.
                NetworkImage(
                    url = orderChanges.order.itemLogo?.currentUrl ?: orderChanges.order.storeLogo?.currentUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .border(1.dp, AppColors.border, CircleShape)
                        .clip(CircleShape)
                        .size(50.dp)
                        .background(AppColors.cardBackground),
                    placeholder = painterResource(2131231168),
                    contentScale = ContentScale.Fit,
                )
                // The cancel badge is drawn after the logo in a Box aligned to BottomEnd, so it
                // overlaps the logo's bottom-end corner.
                if (orderChanges.order.isCancelled()) {
                    Image(painter = painterResource(2131231737), contentDescription = null)
                }
            }
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                val isCancelled = orderChanges.order.isCancelled()
                // Falls back from store name and branch, to item name, to an empty string.
                Text(
                    text = orderChanges.order.storeNameAndBranch ?: orderChanges.order.itemName ?: "",
                    color = if (orderChanges.order.isCancelled()) AppColors.textSecondary else AppColors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = if (isCancelled) {
                        Typography.subtitle.copy(textDecoration = TextDecoration.LineThrough)
                    } else {
                        Typography.subtitle
                    },
                )
                val order = orderChanges.order
                // Uses the same branches as pickupTimeText, but with no item-state check. A start
                // and end both set give a today, tomorrow or dated label, decided from the start
                // time alone. Any missing bound gives the fallback string.
                val pickupInterval =
                    if (order.pickupInterval?.intervalStart != null && order.pickupInterval?.intervalEnd != null) {
                        if (TimeUtils.isToday(order.pickupInterval?.intervalStart)) {
                            stringResource(
                                R.string.todayOrderDetail,
                                TimeUtils.formatInterval(LocalContext.current, order.pickupInterval!!),
                            )
                        } else if (TimeUtils.isTomorrow(order.pickupInterval?.intervalStart)) {
                            stringResource(
                                R.string.pickup_time_tomorrow,
                                TimeUtils.formatInterval(LocalContext.current, order.pickupInterval!!),
                            )
                        } else {
                            stringResource(
                                2132017460,
                                TimeUtils.formatDate(LocalContext.current, order.pickupInterval?.intervalStart),
                                TimeUtils.formatInterval(LocalContext.current, order.pickupInterval!!),
                            )
                        }
                    } else {
                        stringResource(2132017463)
                    }
                Text(
                    text = pickupInterval,
                    modifier = Modifier.padding(vertical = 2.dp),
                    color = if (orderChanges.order.isCancelled()) AppColors.textSecondary else AppColors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = if (orderChanges.order.isCancelled()) {
                        Typography.caption.copy(textDecoration = TextDecoration.LineThrough)
                    } else {
                        Typography.caption
                    },
                )
                Box(Modifier.requiredHeight(4.dp))
                // A cancelled order always shows a single CANCELLED_BY_CHARITY notice and hides
                // its change list. Otherwise distinctBy keeps one notice per change type. For
                // example, two INVENTORY_CHANGED entries and one PICKUP_WINDOW_CHANGED give two
                // notices. A null change list shows none.
                if (orderChanges.order.isCancelled()) {
                    ChangeNotice(UpdateNotificationType.CANCELLED_BY_CHARITY)
                } else {
                    orderChanges.changes?.distinctBy { it.type }?.forEach {
                        ChangeNotice(it.type)
                    }
                }
            }
        }
        Image(
            painter = painterResource(2131231237),
            contentDescription = null,
            modifier = Modifier.size(30.dp),
            alignment = Alignment.CenterEnd,
            colorFilter = ColorFilter.tint(AppColors.textPrimary),
        )
    }
}

/**
 * A coloured 8dp dot followed by a one-line label for a change type. Both cancel types use the
 * cancel colour and the same text, and every other type uses the change colour.
 */
@Composable
fun ChangeNotice(
    type: UpdateNotificationType,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            Modifier
                .size(8.dp)
                .background(
                    if (type != UpdateNotificationType.CANCELLED_BY_CHARITY &&
                        type != UpdateNotificationType.CANCELLED_BY_USER
                    ) {
                        AppColors.changeIndicator
                    } else {
                        AppColors.cancelIndicator
                    },
                    CircleShape,
                ),
        )
        Text(
            text = when (type) {
                UpdateNotificationType.INVENTORY_CHANGED -> {
                    stringResource(R.string.inventoryChanged)
                }
                UpdateNotificationType.PICKUP_WINDOW_CHANGED -> {
                    stringResource(R.string.pickupChanged)
                }
                UpdateNotificationType.CANCELLED_BY_CHARITY,
                UpdateNotificationType.CANCELLED_BY_USER,
                -> {
                    stringResource(R.string.order_cancelled_text)
                }
            },
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            color = AppColors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Typography.caption,
        )
    }
}

/**
 * Returns a LottieAnimatable and runs it in a LaunchedEffect. The effect restarts whenever the
 * composition, isPlaying, the effective speed or iterations change. Restarting cancels the running
 * animate call, and LottieCancellationBehavior.Immediately stops it at once.
 */
@Composable
fun animateLottieCompositionAsState(
    composition: LottieComposition?,
    isPlaying: Boolean = true,
    restartOnPlay: Boolean = true,
    reverseOnRepeat: Boolean = false,
    speed: Float = 1f,
    iterations: Int = 1,
): LottieAnimationState {
    val cancellationBehavior = LottieCancellationBehavior.Immediately
    // An iteration count of zero or less, or a NaN or infinite speed, throws
    // IllegalArgumentException during composition.
    require(iterations > 0) { "Iterations must be a positive number ($iterations)." }
    require(speed.isFinite()) { "Speed must be a finite number. It is $speed." }
    val animatable = remember { LottieAnimatable() }
    // Holds the isPlaying value from the previous effect run, so a change from paused to playing
    // can be detected.
    val wasPlaying = remember { mutableStateOf(isPlaying) }
    val context = LocalContext.current
    // Follows the system animator duration scale.
    val actualSpeed = speed / Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1f)
    LaunchedEffect(composition, isPlaying, null, actualSpeed, iterations) {
        // The animation rewinds only on a false-to-true change of isPlaying and only when
        // restartOnPlay is set. Otherwise playing resumes from the current progress.
        if (isPlaying && !wasPlaying.value && restartOnPlay) {
            animatable.resetToBeginning()
        }
        wasPlaying.value = isPlaying
        if (!isPlaying) return@LaunchedEffect
        // Passing the current progress as initialProgress lets a change of speed or iterations
        // continue from the current frame instead of jumping.
        animatable.animate(
            composition,
            iterations = iterations,
            reverseOnRepeat = reverseOnRepeat,
            speed = actualSpeed,
            clipSpec = null,
            initialProgress = animatable.progress,
            continueFromPreviousAnimate = false,
            cancellationBehavior = cancellationBehavior,
            useCompositionFrameRate = false,
        )
    }
    return animatable
}

/**
 * Finds the NavType for one route field. A caller-supplied type from typeMap wins first, and a
 * built-in mapping by the field's internal type comes second. Returns null when neither applies,
 * so the caller can raise an error that names the field and the route.
 */
@Suppress("UNCHECKED_CAST")
fun SerialDescriptor.navTypeFor(typeMap: Map<KType, NavType<*>>): NavType<Any?>? {
    // A typeMap key matches only when its nullability equals this descriptor's nullability and its
    // serializer's descriptor equals this one. firstOrNull stops at the first match, so keys after
    // it are never inspected.
    val customType = typeMap.keys.firstOrNull { kType ->
        if (isNullable != kType.isMarkedNullable) return@firstOrNull false
        // When an inspected key of matching nullability has no serializer in an empty module, the
        // lookup throws rather than skipping that key.
        val kSerializer = EmptySerializersModule().serializerOrNull(kType)
            ?: throw IllegalStateException(
                "Custom serializers declared directly on a class field via @Serializable(with = ...) is currently not supported by safe args for both custom types and third-party types. Please use @Serializable or @Serializable(with = ...) on the class or object declaration.",
            )
        this == kSerializer.descriptor
    }
    val customNavType = customType?.let { typeMap[it] } as? NavType<*>
    val navType: NavType<*> = customNavType ?: when (toInternalType()) {
        InternalType.INT -> NavType.IntType
        InternalType.BOOL -> NavType.BoolType
        InternalType.FLOAT -> NavType.FloatType
        InternalType.LONG -> NavType.LongType
        // A non-null String maps to the shared instance above, while a nullable String maps to
        // NavType.StringType.
        InternalType.STRING -> stringNonNullableNavType
        InternalType.INT_NULLABLE -> intNullableNavType
        InternalType.BOOL_NULLABLE -> boolNullableNavType
        InternalType.DOUBLE -> doubleNavType
        InternalType.DOUBLE_NULLABLE -> doubleNullableNavType
        InternalType.FLOAT_NULLABLE -> floatNullableNavType
        InternalType.LONG_NULLABLE -> longNullableNavType
        InternalType.STRING_NULLABLE -> NavType.StringType
        InternalType.INT_ARRAY -> NavType.IntArrayType
        InternalType.BOOL_ARRAY -> NavType.BoolArrayType
        InternalType.DOUBLE_ARRAY -> doubleArrayNavType
        InternalType.FLOAT_ARRAY -> NavType.FloatArrayType
        InternalType.LONG_ARRAY -> NavType.LongArrayType
        // Only arrays whose first element descriptor is a String get a NavType. Any other array
        // element type ends as null.
        InternalType.ARRAY -> {
            if (getElementDescriptor(0).toInternalType() == InternalType.STRING) {
                NavType.StringArrayType
            } else {
                UnknownNavType
            }
        }
        // Lists are supported for Int, Boolean, Float, Long and String elements. Any other element
        // type falls to UnknownNavType and so to null.
        InternalType.LIST -> when (getElementDescriptor(0).toInternalType()) {
            InternalType.INT -> NavType.IntListType
            InternalType.BOOL -> NavType.BoolListType
            InternalType.FLOAT -> NavType.FloatListType
            InternalType.LONG -> NavType.LongListType
            InternalType.STRING -> NavType.StringListType
            else -> UnknownNavType
        }
        // The class is tested against Parcelable, then Enum, then Serializable, in that order. A
        // class that is both Parcelable and Serializable therefore gets the Parcelable type.
        InternalType.ENUM -> {
            val clazz = serialClass()
            when {
                Parcelable::class.java.isAssignableFrom(clazz) ->
                    NavType.ParcelableType(clazz as Class<Parcelable>)
                Enum::class.java.isAssignableFrom(clazz) ->
                    NavType.EnumType(clazz as Class<Enum<*>>)
                Serializable::class.java.isAssignableFrom(clazz) ->
                    NavType.SerializableType(clazz as Class<Serializable>)
                else -> null
            } ?: UnknownNavType
        }
        InternalType.ENUM_NULLABLE -> {
            val clazz = serialClass()
            if (Enum::class.java.isAssignableFrom(clazz)) {
                NullableEnumNavType(clazz as Class<Enum<*>?>)
            } else {
                UnknownNavType
            }
        }
        else -> UnknownNavType
    }
    // UnknownNavType never leaves this function. It is turned into null here.
    return if (navType == UnknownNavType) null else navType as NavType<Any?>
}

/**
 * Returns normally when the directory already exists or is created. The final isDirectory check
 * also accepts a directory that appeared between the exists and mkdirs calls. IOException is
 * thrown only when all three checks fail.
 */
@Throws(IOException::class)
fun ensureDirectoryExists(location: File) {
    if (!location.exists() && !location.mkdirs() && !location.isDirectory) {
        throw IOException("Could not create directory at $location")
    }
}

/**
 * Walks a directory depth first and calls delete on each non-directory file. Any failure to list a
 * directory, because listFiles returned null, makes the whole call return false. The results of
 * individual delete calls do not affect the result.
 */
fun deleteFilesRecursively(file: File): Boolean {
    if (file.isDirectory) {
        val files = file.listFiles() ?: return false
        var result = true
        for (child in files) {
            // The recursive call is placed before && so every child is visited even after an
            // earlier failure.
            result = deleteFilesRecursively(child) && result
        }
        return result
    }
    file.delete()
    return true
}

/**
 * Hashes the serial name and the field names in descriptor order, with Int arithmetic wrapping on
 * overflow. Field types are not included. For example, a serial name hashing to 82 with fields "a"
 * (97) and "b" (98) gives 82*31+97 = 2639, then 2639*31+98 = 81907.
 */
fun KSerializer<*>.generateHashCode(): Int {
    var hashCode = descriptor.serialName.hashCode()
    for (index in 0 until descriptor.elementsCount) {
        hashCode = hashCode * 31 + descriptor.getElementName(index).hashCode()
    }
    return hashCode
}

/**
 * Builds one named argument per field of the serialized class, in descriptor order, with capacity
 * preset to the field count. Each field's type comes from navTypeFor, and its nullability comes
 * from the field descriptor.
 */
fun KSerializer<*>.generateNavArguments(typeMap: Map<KType, NavType<*>>): ArrayList<NamedNavArgument> {
    // A polymorphic serializer has no fixed field list to turn into arguments, so it is rejected.
    if (this is PolymorphicSerializer) {
        throw IllegalArgumentException("Cannot generate NavArguments for polymorphic serializer $this")
    }
    val count = descriptor.elementsCount
    val list = ArrayList<NamedNavArgument>(count)
    for (index in 0 until count) {
        val name = descriptor.getElementName(index)
        list.add(
            navArgument(name) {
                val elementDescriptor = descriptor.getElementDescriptor(index)
                // A field with no NavType, neither custom nor built-in, throws
                // IllegalArgumentException with the field, its type, the route and the whole
                // typeMap in the message.
                type = elementDescriptor.navTypeFor(typeMap)
                    ?: throw IllegalArgumentException(
                        unknownNavTypeErrorMessage(
                            name,
                            elementDescriptor.serialName,
                            descriptor.serialName,
                            typeMap.toString(),
                        ),
                    )
                nullable = elementDescriptor.isNullable
            },
        )
    }
    return list
}

/**
 * Builds the route string for a route object. The route's class must have a serializer. Argument
 * values come from RouteEncoder, keyed by argument name, and RouteBuilder then appends each
 * argument in descriptor order.
 */
@OptIn(InternalSerializationApi::class)
fun generateRouteWithArgs(route: Any, typeMap: LinkedHashMap<String, NavType<Any?>>): String {
    val serializer = route::class.serializer()
    val argMap = RouteEncoder(serializer, typeMap).encodeToArgMap(route)
    val builder = RouteBuilder(serializer)
    val appendArg = { index: Int, argName: String, navType: NavType<Any?> ->
        builder.appendArg(index, argName, navType, argMap[argName])
    }
    // Every field of the route must have an entry in typeMap under its field name. Otherwise
    // IllegalStateException is thrown before the route is built.
    for (index in 0 until serializer.descriptor.elementsCount) {
        val argName = serializer.descriptor.getElementName(index)
        val navType = typeMap[argName]
            ?: throw IllegalStateException("Cannot locate NavType for argument [$argName]")
        appendArg(index, argName, navType)
    }
    return builder.build()
}

/**
 * Two states count as cancelled: CANCELLED and REFUNDED_OR_CANCELLED. Both the order row's
 * strikethrough and its cancel notice depend on this.
 */
fun Order.isCancelled(): Boolean =
    state == OrderState.CANCELLED || state == OrderState.REFUNDED_OR_CANCELLED

@Composable
fun BasicItem.pickupTimeText(): String =
    if (itemState != ItemState.INACTIVE_TODAY &&
        pickupInterval.intervalStart != null &&
        pickupInterval.intervalEnd != null
    ) {
        if (TimeUtils.isToday(pickupInterval.intervalStart)) {
            stringResource(
                R.string.todayOrderDetail,
                TimeUtils.formatInterval(LocalContext.current, pickupInterval),
            )
        } else if (TimeUtils.isTomorrow(pickupInterval.intervalStart)) {
            stringResource(
                R.string.pickup_time_tomorrow,
                TimeUtils.formatInterval(LocalContext.current, pickupInterval),
            )
        } else {
            stringResource(
                2132017460,
                TimeUtils.formatDate(LocalContext.current, pickupInterval.intervalStart),
                TimeUtils.formatInterval(LocalContext.current, pickupInterval),
            )
        }
    } else {
        stringResource(2132017463)
    }

/**
 * Formats each element with listElementFormatter and joins them with joinToString's default ", "
 * separator.
 */
fun ArrayList<*>.joinToDisplayString(): String = joinToString(transform = listElementFormatter)

/**
 * The message names the route class, the field, the field's serial type and the typeMap received.
 * Callers must pass the field name first and the class name third.
 */
fun unknownNavTypeErrorMessage(fieldName: String, fieldType: String, className: String, typeMap: String): String =
    "Route $className could not find any NavType for argument $fieldName of type $fieldType - typeMap received was $typeMap"
