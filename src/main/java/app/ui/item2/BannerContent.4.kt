package app.ui.item2

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.activities.tabprofile.impact.orderList.OrderListActivity
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.order.OrderType
import com.google.android.gms.maps.model.LatLng
import bannerstyle.BannerStyle
import bottomsheet.BottomSheetNestedScrollConnection
import bottomsheet.BottomSheetState
import bottomsheet.BottomSheetValue
import contract.ScreenContract
import velraTix.FavouriteWidgetUtilKt
import favwidget.FavouriteWidgetState
import modifiers.customShadow
import navigation.OrderListNavigator
import orders.OrderNavigator
import theme.ShadowColor
import kotlin.math.roundToInt

abstract class BannerContent : ScreenContract {
    
    companion object {
        @Composable
        @JvmStatic
        fun showBottomSheet(
            bottomPadding: Int,
            bottomSheetState: BottomSheetState,
            bottomSheetContent: @Composable BoxScope.() -> Unit,
            modifier: Modifier = Modifier,
            shape: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            backgroundColor: Color,
            onStateChanged: (BottomSheetValue) -> Unit,
        ) {
            // Heights of the container and of the sheet content, used for the drag anchors.
            val containerHeight = remember { mutableIntStateOf(0) }
            val sheetHeight = remember { mutableIntStateOf(0) }
            val draggableState = bottomSheetState.draggableState
            // Keyed on draggableState, so a new state object gets a fresh nested-scroll connection
            // instead of one bound to the old state.
            val nestedScrollConnection = remember(draggableState) {
                BottomSheetNestedScrollConnection(draggableState, Orientation.Vertical)
            }
            // Mirrors the drag state into the shared sheet state, so a user drag is seen by the
            // callback and by code reading bottomSheetState.
            LaunchedEffect(draggableState.currentValue) {
                bottomSheetState.currentValue = bottomSheetState.draggableState.currentValue
            }
            // Fires once per distinct value, since the effect restarts only when currentValue
            // changes.
            LaunchedEffect(bottomSheetState.currentValue) {
                onStateChanged(bottomSheetState.currentValue)
            }
            // A currentValue set from outside animates the sheet to it; when the change came from
            // a drag, the target already equals the settled value.
            LaunchedEffect(bottomSheetState.currentValue) {
                bottomSheetState.draggableState.animateTo(bottomSheetState.currentValue)
            }
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .onSizeChanged {
                        // Anchors depend on both heights, so each size callback recomputes them
                        // with the latest value of the other; until both are measured, one side is
                        // still 0.
                        containerHeight.intValue = it.height
                        bottomSheetState.updateAnchors(containerHeight.intValue, sheetHeight.intValue)
                    },
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.BottomCenter)
                        .offset {
                            // The lambda form reads the drag offset during placement, so dragging
                            // moves the sheet without recomposing it.
                            IntOffset(0, bottomSheetState.draggableState.requireOffset().roundToInt())
                        }
                        .anchoredDraggable(draggableState, Orientation.Vertical)
                        .nestedScroll(nestedScrollConnection)
                        .customShadow(ShadowColor, 8.dp, 16)
                        .background(backgroundColor, shape)
                        .padding(start = 8.dp, end = 8.dp, bottom = bottomPadding.dp),
                ) {
                    Box(
                        modifier = Modifier
                            .wrapContentHeight()
                            .onSizeChanged {
                                // Content height is measured with wrapContentHeight, so the
                                // sheet's anchors follow its content rather than the full-size
                                // outer box.
                                sheetHeight.intValue = it.height
                                bottomSheetState.updateAnchors(containerHeight.intValue, sheetHeight.intValue)
                            },
                    ) {
                        bottomSheetContent()
                    }
                }
            }
        }
        
        // Resolves the default arguments flagged in [defaults] before opening the order list.
        @JvmStatic
        fun openOrderList(
            navigator: OrderListNavigator,
            title: String?,
            subtitle: String?,
            orderType: OrderType,
            defaults: Int,
        ) {
            // Bit 1 of defaults drops the title and bit 2 drops the subtitle, so defaults = 3
            // opens the list with neither, and defaults = 0 keeps both as passed.
            val resolvedTitle: String? = if (defaults and 1 != 0) null else title
            val resolvedSubtitle: String? = if (defaults and 2 != 0) null else subtitle
            // The navigator must be an OrderListActivity, since its resultLauncher receives the
            // result; any other implementation throws ClassCastException here.
            val activity = navigator as OrderListActivity
            OrderNavigator.openOrders(activity, resolvedTitle, resolvedSubtitle, orderType, activity.resultLauncher)
        }
        
        @JvmStatic
        fun toLatLng(info: LatLngInfo): LatLng {
            return LatLng(info.latitude, info.longitude)
        }
        
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun showActionBanner(
            modifier: Modifier,
            text: String,
            style: BannerStyle,
            enabled: Boolean = true,
            startIcon: Int? = null,
            endIcon: Int? = null,
            highlighted: Boolean,
            onClick: () -> Unit,
        ) {
            val interactionSource = remember { MutableInteractionSource() }
            val isPressed = interactionSource.collectIsPressedAsState()
            // Ripple and indication are both turned off; the only press feedback is the alpha
            // change below.
            CompositionLocalProvider(LocalRippleConfiguration provides null) {
                Row(
                    modifier = modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            enabled = enabled,
                            onClick = onClick,
                        )
                        .alpha(if (isPressed.value || highlighted) 0.6f else 1f),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Icons are decorative, so they get no content description and the text
                    // carries the meaning.
                    startIcon?.let { Icon(painterResource(it), contentDescription = null) }
                    Text(text = text, style = style.textStyle)
                    endIcon?.let { Icon(painterResource(it), contentDescription = null) }
                }
            }
        }
        
        @JvmStatic
        fun updateWidgetViews(context: Context, appWidgetManager: AppWidgetManager, i: Int, widgetState: FavouriteWidgetState?) {
            // This layout stays in use for Initial, Unchanged and null states, which set no
            // content on it.
            var views = RemoteViews(context.packageName, R.layout.favourite_widget_layout)
            when (widgetState) {
                is FavouriteWidgetState.Initial -> Unit
                is FavouriteWidgetState.Content -> {
                    // Content switches to the four-item layout and fills three favourite slots; a
                    // slot whose index is past the end of the list receives null.
                    views = RemoteViews(context.packageName, R.layout.four_item_widget_layout)
                    FavouriteWidgetUtilKt.sendSmallWidgetUpdate(
                        context,
                        views,
                        widgetState.favourites?.get(0),
                        R.id.rootView1,
                        R.id.ratingContainer1,
                        R.id.imageView1,
                        R.id.favouriteTextTitle1,
                        R.id.favoriteTextVal1,
                        null,
                    )
                    val count: Int? = widgetState.favourites?.size
                    // The second and third slots pass an extra trailing id that the first slot
                    // leaves as null.
                    FavouriteWidgetUtilKt.sendSmallWidgetUpdate(
                        context,
                        views,
                        if (count!! > 1) widgetState.favourites!![1] else null,
                        R.id.rootView2,
                        R.id.ratingContainer2,
                        R.id.imageView2,
                        R.id.favouriteTextTitle2,
                        R.id.favoriteTextVal2,
                        2131363494,
                    )
                    FavouriteWidgetUtilKt.sendSmallWidgetUpdate(
                        context,
                        views,
                        if (widgetState.favourites!!.size > 2) widgetState.favourites!![2] else null,
                        R.id.rootView3,
                        R.id.ratingContainer3,
                        R.id.imageView3,
                        R.id.favouriteTextTitle3,
                        R.id.favoriteTextVal3,
                        2131363495,
                    )
                    FavouriteWidgetUtilKt.setFormattedTextView(context, views, R.id.widgetFavouriteSpots, widgetState.spots)
                    // Refresh is sent as a broadcast carrying the action string, so the receiver
                    // must match "ACTION_CONTENT_REFRESH" exactly.
                    views.setOnClickPendingIntent(R.id.refreshIcon, FavouriteWidgetUtilKt.createSmallWidgetBroadcast(context, "ACTION_CONTENT_REFRESH"))
                    views.setOnClickPendingIntent(R.id.widgetHomeIcon, FavouriteWidgetUtilKt.createFavoritesPendingIntent(context))
                }
                is FavouriteWidgetState.Unavailable -> {
                    // All error states share one layout and differ only in the two texts and in
                    // what tapping the footer does.
                    views = RemoteViews(context.packageName, R.layout.widget_error_layout)
                    views.setTextViewText(R.id.WidgetErrorTitleTxt, context.getString(R.string.restaurant_platform_unavailable_title))
                    views.setTextViewText(R.id.WidgetErrorFooterTitle, context.getString(R.string.restaurant_platform_unavailable_sub_title))
                    views.setOnClickPendingIntent(R.id.WidgetErrorFooterTitle, FavouriteWidgetUtilKt.createWidgetHomeIntent(context))
                }
                is FavouriteWidgetState.Empty -> {
                    views = RemoteViews(context.packageName, R.layout.widget_error_layout)
                    views.setTextViewText(R.id.WidgetErrorTitleTxt, context.getString(R.string.widget_empty_title))
                    views.setTextViewText(R.id.WidgetErrorFooterTitle, context.getString(R.string.widget_empty_sub_title))
                    views.setOnClickPendingIntent(R.id.WidgetErrorFooterTitle, FavouriteWidgetUtilKt.createFavoritesPendingIntent(context))
                }
                is FavouriteWidgetState.WidgetUnavailable -> {
                    views = RemoteViews(context.packageName, R.layout.widget_error_layout)
                    views.setTextViewText(R.id.WidgetErrorTitleTxt, context.getString(R.string.widget_restaurant_platform_unavailable_title))
                    views.setTextViewText(R.id.WidgetErrorFooterTitle, context.getString(R.string.widget_restaurant_platform_unavailable_sub_title))
                    views.setOnClickPendingIntent(R.id.WidgetErrorFooterTitle, FavouriteWidgetUtilKt.createWidgetHomeIntent(context))
                }
                is FavouriteWidgetState.FetchFailed -> {
                    views = RemoteViews(context.packageName, R.layout.widget_error_layout)
                    views.setTextViewText(R.id.WidgetErrorTitleTxt, context.getString(R.string.unable_to_fetch_content_title))
                    views.setTextViewText(R.id.WidgetErrorFooterTitle, context.getString(R.string.unable_to_fetch_content_sub_title))
                    // A failed fetch offers a retry through the "ACTION_REFRESH" broadcast rather
                    // than opening the app.
                    views.setOnClickPendingIntent(R.id.WidgetErrorFooterTitle, FavouriteWidgetUtilKt.createSmallWidgetBroadcast(context, "ACTION_REFRESH"))
                }
                is FavouriteWidgetState.AccountRequired -> {
                    views = RemoteViews(context.packageName, R.layout.widget_error_layout)
                    views.setTextViewText(R.id.WidgetErrorTitleTxt, context.getString(R.string.widget_my_account_title))
                    views.setTextViewText(R.id.WidgetErrorFooterTitle, context.getString(R.string.widget_my_account_sub_title))
                    // Account-required states route the footer tap through the
                    // "ACTION_CUSTOMER_ACCOUNT" broadcast.
                    views.setOnClickPendingIntent(R.id.WidgetErrorFooterTitle, FavouriteWidgetUtilKt.createSmallWidgetBroadcast(context, "ACTION_CUSTOMER_ACCOUNT"))
                }
                is FavouriteWidgetState.Unchanged -> Unit
                null -> Unit
            }
            // Any failure to push the views is swallowed, so the widget keeps showing whatever it
            // last displayed.
            try {
                appWidgetManager.updateAppWidget(i, views)
            } catch (e: Throwable) {
                // Update failures are ignored.
            }
        }
    }
}
