/*
 * Provides Jetpack Compose screens and widgets for special rewards, vouchers, invitations, orders,
 * ratings and a reward survey, together with non-UI helpers for index checks, flat key/value
 * arrays, pointer changes, text bounds, typeface synthesis and Facebook SDK sharing and event
 * persistence. Most composables wrap a Card, Dialog, Popup or ModalBottomSheet, create remembered
 * state, and pass that state and the callbacks to the content composables they call, which can
 * then read and change it. Share results travel from handleActivityResult to logShareResult and
 * then to the caller's callback. saveEventsToDisk and readAndClearStore share one file name, and
 * each read also deletes that file.
 */
package app.screens

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.ExtractedText
import android.webkit.URLUtil
import android.widget.Button
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import viewlayer.ViewLayer
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import textcompat.AndroidParagraph
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import textcompat.AndroidParagraphIntrinsics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Popup
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import app.components.AppTopBar
import app.components.IconTextButton
import app.invitation.InvitationStateHeader
import app.invitation.InvitationSteps
import app.invitation.Margins
import app.network.ApiException
import specialrewards.SpecialRewardStatus as RewardStatus
import specialrewards.SpecialRewardViewModel
import app.survey.OptionState
import app.survey.RewardSurveyViewModel
import app.survey.SurveyOption
import app.ui.AppColors
import app.theme.AppTextStyles
import app.theme.AppTheme
import app.util.DateUtils
import app.util.ViewUtils
import app.common.MaxHeightFrameLayout
import app.vouchers.EmptyVouchers
import app.vouchers.UsedAndExpiredVouchersButton
import app.vouchers.VoucherItems
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.app.tgtg.model.remote.invitation.Invitation
import com.app.tgtg.model.remote.invitation.InvitationState
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.specialrewards.SpecialReward
import com.app.tgtg.model.remote.voucher.AddVoucherState
import com.app.tgtg.model.remote.voucher.response.AddNewVoucherResponse
import com.app.tgtg.model.remote.voucher.response.VoucherType
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.FacebookOperationCanceledException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import fbcompat.MovedClassObjectInputStream
import com.facebook.appevents.InternalAppEventsLogger
import fbcompat.PersistedEvents
import com.facebook.internal.AppCall
import com.facebook.internal.NativeAppCallAttachmentStore
import com.facebook.internal.NativeProtocol
import com.facebook.internal.Utility
import fbcompat.Sharer
import fbcompat.ResultProcessor
import com.facebook.share.model.ShareMedia
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareVideo
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Locale
import java.util.UUID
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.HttpException

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpecialRewardBottomSheet(
    reward: SpecialReward,
    viewModel: SpecialRewardViewModel,
    onDismiss: () -> Unit,
    onRedeemRequested: () -> Unit
) {
    // This scope belongs to the composition, so work launched in it by handleRedeemRequest or the
    // sheet content is cancelled when the sheet leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // skipPartiallyExpanded = true means the sheet has no half-open resting state: it opens fully
    // and closes fully.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Seeded once, on first composition, from the reward's status string. Enum valueOf throws
    // IllegalArgumentException when the string names no RewardStatus constant. It is mutable
    // state, and it is passed to the content below.
    val isClaimed = remember { mutableStateOf(RewardStatus.valueOf(reward.status) == RewardStatus.CLAIMED) }
    // This flag is the key of the LaunchedEffect below. Writing a different value restarts that
    // effect.
    val redeemRequested = remember { mutableStateOf(false) }
    val showAnimation = remember { mutableStateOf(true) }
    // The animation height starts at 100f. It is handed to the content as mutable float state, so
    // the content can resize it.
    val animationHeight = remember { mutableFloatStateOf(100f) }
    // The Lottie composition loads asynchronously from an app asset. Its result stays null until
    // loading finishes, and the content receives the result object rather than a loaded value.
    val composition = rememberLottieComposition(LottieCompositionSpec.Asset("reward_collection_confirmed.json"))

    // The effect runs once on first composition, when the flag is false, and again every time the
    // flag changes. handleRedeemRequest therefore has to cope with both values.
    LaunchedEffect(redeemRequested.value) {
        handleRedeemRequest(coroutineScope, viewModel, redeemRequested)
    }

    // Swiping the sheet away or tapping the scrim goes through dismissSpecialReward together with
    // the redeem flag, instead of calling onDismiss directly.
    ModalBottomSheet(
        onDismissRequest = { dismissSpecialReward(onDismiss, viewModel, redeemRequested) },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        containerColor = AppColors.Background
    ) {
        SpecialRewardSheetContent(
            reward,
            coroutineScope,
            sheetState,
            onDismiss,
            viewModel,
            redeemRequested,
            isClaimed,
            showAnimation,
            onRedeemRequested,
            animationHeight,
            composition
        )
    }
}

@Composable
fun SpecialRewardCard(
    modifier: Modifier = Modifier,
    reward: SpecialReward,
    selected: Boolean,
    onRewardSelected: (SpecialReward) -> Unit
) {
    // The vertical padding comes from a dimension resource, so it follows the app's resource
    // values rather than a fixed dp.
    val verticalPadding = dimensionResource(2131166134)
    // Taps are detected with detectTapGestures on the whole card and report the reward itself. How
    // the selected state looks is left to the content.
    Card(
        modifier =
            modifier
                .padding(horizontal = dimensionResource(2131166122), vertical = verticalPadding)
                .pointerInput(Unit) { detectTapGestures { onRewardSelected(reward) } },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.Primary),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        SpecialRewardCardContent(selected, reward)
    }
}

@Composable
fun StoreLinks(
    appStoreUrl: String?,
    playStoreUrl: String?,
    storeName: String?,
    onFindStoreClicked: () -> Unit,
    onStoreNameClicked: () -> Unit,
    showDivider: Boolean = false
) {
    // This is only a card shell. The nullable store URLs, the store name and both click callbacks
    // are passed unchanged to the content, which decides what to show when they are null.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.Background),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        StoreLinksContent(onStoreNameClicked, showDivider, storeName, onFindStoreClicked, appStoreUrl, playStoreUrl)
    }
}

@Composable
fun PriceCard(
    quantity: Int,
    price: Price?,
    title: String?,
    subtitle: String?,
    selected: Boolean,
    onNavigate: () -> Unit,
    onDismiss: () -> Unit
) {
    // 9 is the boundary. Quantity 8 gives below=true and at=false, 9 gives below=false and
    // at=true, and 10 gives both false. Both flags are computed on first composition only and then
    // live in mutable state that the dialog content receives.
    val isBelowLimit = remember { mutableStateOf(quantity < 9) }
    val isAtLimit = remember { mutableStateOf(quantity == 9) }

    // With usePlatformDefaultWidth = false the dialog content sets its own width instead of taking
    // the platform's default dialog width.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        PriceDialogContent(onDismiss, quantity, price, title, subtitle, selected, onNavigate, isBelowLimit, isAtLimit)
    }
}

@Composable
fun InvitationTabs(
    invitation: Invitation?,
    onButtonClick: (() -> Unit)? = null,
    onInvitationTabClick: (() -> Unit)? = null,
    onOverviewTabClick: (() -> Unit)? = null,
    showBottomSheet: MutableState<Boolean>,
    tabRowHeight: MutableState<Int>,
    content: @Composable () -> Unit
) {
    // Index 0 shows the caller's content and index 1 shows the invitation status tab. Any other
    // value shows nothing.
    val selectedTab = remember { mutableIntStateOf(0) }
    // The tab items receive this flag. The DISABLED check further down reads it and clears it.
    val invitationDisabled = remember { mutableStateOf(false) }
    // The titles are listed in tab-index order: the first title goes with index 0.
    val tabTitles = listOf(stringResource(2132018951), stringResource(2132018958))

    Column {
        // onSizeChanged stores the row's measured height in pixels in tabRowHeight, so the caller
        // can lay out around it. divider = {} removes the default divider.
        TabRow(
            selectedTabIndex = selectedTab.intValue,
            modifier = Modifier.onSizeChanged { tabRowHeight.value = it.height },
            containerColor = AppColors.Background,
            indicator = { tabPositions -> InvitationTabIndicator(tabPositions, selectedTab) },
            divider = {},
            tabs = {
                InvitationTabItems(
                    tabTitles,
                    onOverviewTabClick,
                    showBottomSheet,
                    invitation,
                    onInvitationTabClick,
                    selectedTab,
                    invitationDisabled
                )
            }
        )

        // This check runs on every recomposition. While the invitation is pending, the status tab
        // is selected again each time.
        if (invitation?.state == InvitationState.PENDING) {
            selectedTab.intValue = 1
        }
        // When the invitation is disabled and the flag is set, the selection returns to tab 0 and
        // the flag is cleared, so the next recomposition does not repeat the switch.
        if (invitation?.state == InvitationState.DISABLED && invitationDisabled.value) {
            selectedTab.intValue = 0
            invitationDisabled.value = false
        }

        when (selectedTab.intValue) {
            0 -> content()
            1 -> InvitationStatusTab(invitation, onButtonClick)
            else -> {}
        }
    }
}

@Composable
fun OrderTrackingLinks(
    title: String?,
    state: OrderState?,
    links: List<String>?,
    onTrackParcelClicked: (String?, String, String) -> Unit
) {
    // Cancelled, refunded and active orders get no tracking buttons. A null state is not in this
    // list, so the buttons are still shown for it.
    if (state == OrderState.CANCELLED || state == OrderState.REFUNDED || state == OrderState.ACTIVE) {
        return
    }
    // When links is null, nothing is drawn, not even the spacer.
    if (links != null) {
        Spacer(modifier = Modifier.height(24.dp))
        links.forEachIndexed { index, link ->
            val text = stringResource(2132018563) + " " + (index + 1)
            // Only strings that URLUtil accepts as URLs get a button. The title, link and label
            // are passed to the callback in that order.
            if (URLUtil.isValidUrl(link)) {
                Button(
                    onClick = { onTrackParcelClicked(title, link, text) },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(percent = 100),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.Background),
                    border = BorderStroke(1.8.dp, AppColors.Primary)
                ) {
                    Text(text = text)
                }
            }
        }
    }
}

@Composable
fun IconTextRow(
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null
) {
    // The clickable modifier is applied in every case. With no onClick the role is null and the
    // click does nothing.
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .padding(vertical = 8.dp)
                .clickable(role = if (onClick != null) Role.Button else null, onClick = { onClick?.invoke() }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(iconRes), contentDescription = null)
        Spacer(modifier = Modifier.size(16.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(textRes),
                color = AppColors.TextPrimary,
                style = if (subtitle == null) AppTextStyles.Body else AppTextStyles.BodySmall
            )
            if (subtitle != null) {
                Text(text = subtitle, color = AppColors.TextPrimary, style = AppTextStyles.Body)
            }
        }
        // The trailing image is drawn only for rows that have a click action.
        if (onClick != null) {
            Image(painter = painterResource(2131231681), contentDescription = null)
        }
    }
}

@Composable
fun VoucherList(
    vouchers: List<Any>,
    onBackPressed: () -> Unit,
    showAddVoucher: () -> Unit,
    onVoucherItemClicked: (Any) -> Unit,
    onUsedAndExpiredClicked: () -> Unit
) {
    Column(modifier = Modifier.background(AppColors.Background, RectangleShape).fillMaxSize()) {
        AppTopBar(title = stringResource(2132019020), onBackClick = { onBackPressed() })
        Column(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp).fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An empty list shows the empty state, which has its own add action. A non-empty list
            // shows an add button above the items. Both paths call showAddVoucher.
            if (vouchers.isEmpty()) {
                EmptyVouchers(onAddVoucherClick = { showAddVoucher() })
            } else {
                IconTextButton(
                    iconRes = 2131231373,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
                    text = stringResource(2132019018),
                    onClick = { showAddVoucher() }
                )
                VoucherItems(vouchers, onVoucherItemClicked)
            }
            Spacer(modifier = Modifier.size(16.dp))
            // The used-and-expired entry is shown whether the list is empty or not.
            UsedAndExpiredVouchersButton(onUsedAndExpiredClicked)
        }
    }
}

/**
 * Reads the state's current value. When called during composition, this read subscribes the caller
 * to later changes.
 */
fun isStateTrue(state: State<Boolean>): Boolean = state.value

/**
 * Stays null until the composition has loaded. Callers must handle null.
 */
fun lottieCompositionValue(result: LottieCompositionResult): LottieComposition? = result.value

/**
 * Same read as isStateTrue, returning the state's current value.
 */
fun isFlagSet(state: State<Boolean>): Boolean = state.value

/**
 * Valid indices run from 0 to size − 1. For a list of size 3, index 3 throws, and on an empty list
 * every index throws.
 */
fun checkIndex(index: Int, list: List<*>) {
    val size = list.size
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
    }
}

/**
 * The range is half-open [fromIndex, toIndex). fromIndex == toIndex is allowed and means an empty
 * range, and toIndex == size is allowed. Order is checked first, so (5, 2) throws
 * IllegalArgumentException before any bounds check.
 */
fun checkSubListIndex(fromIndex: Int, toIndex: Int, list: List<*>) {
    val size = list.size
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
    }
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
    }
}

/**
 * Returns false only when the platform paragraph style sets EmojiSupportMatch.None explicitly. A
 * missing platform style or paragraph style counts as enabled.
 */
fun isEmojiCompatEnabled(style: TextStyle): Boolean {
    val emojiSupportMatch = style.platformStyle?.paragraphStyle?.emojiSupportMatch
    return !(emojiSupportMatch != null && emojiSupportMatch == EmojiSupportMatch.None)
}

/**
 * Works on a flat array where each key sits right before its value. The array grows by two slots
 * and the tail shifts right by two. Example: [a,1,b,2] with index 2, key c and value 3 gives
 * [a,1,c,3,b,2]. index must lie between 0 and keys.size.
 */
fun insertEntryAtIndex(keys: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
    val newKeys = arrayOfNulls<Any?>(keys.size + 2)
    keys.copyInto(newKeys, endIndex = index)
    keys.copyInto(newKeys, index + 2, index, keys.size)
    newKeys[index] = key
    newKeys[index + 1] = value
    return newKeys
}

/**
 * Drops the two slots at index and index + 1 and shifts the tail left by two. Example:
 * [a,1,c,3,b,2] with index 2 gives [a,1,b,2]. The array must hold at least index + 2 entries.
 */
fun removePairAtIndex(index: Int, keys: Array<Any?>): Array<Any?> {
    val newKeys = arrayOfNulls<Any?>(keys.size - 2)
    keys.copyInto(newKeys, endIndex = index)
    keys.copyInto(newKeys, index, index + 2, keys.size)
    return newKeys
}

/**
 * Drops a single slot and shifts the tail left by one. Example: [x,y,z] with index 1 gives [x,z].
 */
fun removeEntryAtIndex(index: Int, keys: Array<Any?>): Array<Any?> {
    val newKeys = arrayOfNulls<Any?>(keys.size - 1)
    keys.copyInto(newKeys, endIndex = index)
    keys.copyInto(newKeys, index, index + 1, keys.size)
    return newKeys
}

/**
 * The when has no else branch, so these three branches cover every RewardStatus constant. Claimed
 * and expired rewards show the expiration date, and redeemed rewards show the redeem date. valueOf
 * throws for a status string that is not a constant name.
 */
@Composable
fun rewardStatusText(reward: SpecialReward): String =
    when (RewardStatus.valueOf(reward.status)) {
        RewardStatus.CLAIMED -> formattedStringResource(2132019298, DateUtils.formatDate(reward.expirationDate))
        RewardStatus.REDEEMED -> formattedStringResource(2132019301, DateUtils.formatDate(reward.redeemDate))
        RewardStatus.EXPIRED -> formattedStringResource(2132019296, DateUtils.formatDate(reward.expirationDate))
    }

/**
 * The array must be sorted in ascending order. A hit returns the index of a matching element; with
 * duplicates, no particular one is guaranteed. A miss returns −(insertion point + 1). Example: in
 * [1,3,5,7], the value 4 moves low to 2 and high to 1, so the result is −3, meaning it would be
 * inserted at index 2.
 */
fun binarySearch(value: Int, array: IntArray): Int {
    var high = array.size - 1
    var low = 0
    while (low <= high) {
        // The unsigned shift halves the sum as an unsigned number, so the midpoint stays correct
        // even if low + high overflows Int.
        val mid = (low + high) ushr 1
        val midValue = array[mid]
        if (value > midValue) {
            low = mid + 1
        } else if (value < midValue) {
            high = mid - 1
        } else {
            return mid
        }
    }
    return -(low + 1)
}

/**
 * True for a released-to-pressed transition, whether or not another handler has already consumed
 * the change.
 */
fun changedToDownIgnoreConsumed(change: PointerInputChange): Boolean = !change.previousPressed && change.pressed

/**
 * True for a pressed-to-released transition, but only if the change has not been consumed.
 */
fun changedToUp(change: PointerInputChange): Boolean = !change.isConsumed && change.previousPressed && !change.pressed

/**
 * Same transition as changedToUp, without the consumption check.
 */
fun changedToUpIgnoreConsumed(change: PointerInputChange): Boolean = change.previousPressed && !change.pressed

/**
 * getDeclaredConstructor finds a no-argument constructor of any visibility, but newInstance on one
 * the caller cannot access throws IllegalAccessException, which is wrapped below. An exception
 * thrown inside the constructor arrives as InvocationTargetException. That type is not caught
 * here, so it propagates unchanged.
 */
fun <T : ViewModel> createViewModel(modelClass: Class<T>): T {
    return try {
        modelClass.getDeclaredConstructor().newInstance()
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
}

fun isSameValue(value: Int, other: Int): Boolean = value == other

/**
 * Measures text bounds in pixels for [startInclusive, endExclusive). When spans change the text
 * metrics inside the range, each run is measured with its own span-adjusted paint.
 */
fun getCharSequenceBounds(
    paint: TextPaint,
    text: CharSequence,
    startInclusive: Int,
    endExclusive: Int
): android.graphics.Rect {
    if (text is Spanned) {
        // The search starts at startInclusive − 1, so a metric span that begins exactly at
        // startInclusive is also found. Only when the first transition is the range end (no span
        // boundary inside the range) does the code take the single-paint path at the bottom.
        if (text.nextSpanTransition(startInclusive - 1, endExclusive, MetricAffectingSpan::class.java) != endExclusive) {
            // finalRect starts at all zeros, so its top never goes above 0 and its bottom never
            // below 0, which keeps the baseline inside. Example: runs with top/bottom of (−20, 5)
            // and (−30, 2) and widths 40 and 25 give top −30, bottom 5, left 0 and right 65.
            val finalRect = android.graphics.Rect()
            val tmpRect = android.graphics.Rect()
            val tmpPaint = TextPaint()
            var tmpStart = startInclusive
            while (tmpStart < endExclusive) {
                val tmpEnd = text.nextSpanTransition(tmpStart, endExclusive, MetricAffectingSpan::class.java)
                val spans = text.getSpans(tmpStart, tmpEnd, MetricAffectingSpan::class.java)
                // The paint is reset from the base paint for each run, so changes from the
                // previous run's spans do not carry over.
                tmpPaint.set(paint)
                for (span in spans) {
                    // Zero-length spans are skipped, so they do not change the metrics of the run.
                    if (text.getSpanStart(span) != text.getSpanEnd(span)) {
                        span.updateMeasureState(tmpPaint)
                    }
                }
                // Paint.getTextBounds with a CharSequence exists from API 29. Older levels need
                // the String overload, which costs a toString copy of the text.
                if (Build.VERSION.SDK_INT >= 29) {
                    tmpPaint.getTextBounds(text, tmpStart, tmpEnd, tmpRect)
                } else {
                    tmpPaint.getTextBounds(text.toString(), tmpStart, tmpEnd, tmpRect)
                }
                // Run widths are added together. Each run's own left offset is dropped, and left
                // stays 0.
                finalRect.right += tmpRect.width()
                finalRect.top = min(finalRect.top, tmpRect.top)
                finalRect.bottom = max(finalRect.bottom, tmpRect.bottom)
                tmpStart = tmpEnd
            }
            return finalRect
        }
    }
    val rect = android.graphics.Rect()
    if (Build.VERSION.SDK_INT >= 29) {
        paint.getTextBounds(text, startInclusive, endExclusive, rect)
    } else {
        paint.getTextBounds(text.toString(), startInclusive, endExclusive, rect)
    }
    return rect
}

/**
 * Returns null when the configuration has no entry for the key, instead of throwing.
 */
fun <T> getOrNull(config: SemanticsConfiguration, key: SemanticsPropertyKey<T>): T? =
    config.getOrElseNullable(key) { null }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddVoucherBottomSheet(
    sheetState: SheetState,
    ctaAddVoucher: (String) -> Unit,
    onDismiss: () -> Unit,
    response: AddNewVoucherResponse? = null,
    prefilledCode: String?
) {
    // The entered code starts empty and survives recomposition. The sheet content reads and edits
    // it.
    val voucherCode = remember { mutableStateOf("") }
    // Maps the add-voucher result state to a string resource id. With no response, or with a state
    // not listed here, the value is 0.
    val messageRes =
        when (response?.state) {
            AddVoucherState.INVALID_CODE -> 2132019518
            AddVoucherState.NOT_FOUND,
            AddVoucherState.EXPIRED,
            AddVoucherState.ALREADY_USED -> 2132019520
            // Referral vouchers get their own texts for the already-redeemed and not-eligible
            // cases. Other voucher types share one text per case.
            AddVoucherState.ALREADY_REDEEMED ->
                if (response.type == VoucherType.USER_REFERRAL) 2132019523 else 2132019521
            AddVoucherState.NOT_ELIGIBLE ->
                if (response.type == VoucherType.USER_REFERRAL) 2132019522 else 2132019517
            AddVoucherState.LIMIT_REACHED -> 2132019519
            AddVoucherState.UNKNOWN_ERROR -> 2132019524
            else -> 0
        }
    // Keyed on the prefilled code, so each new non-null code replaces whatever is in the field. A
    // null code leaves the field as it is.
    LaunchedEffect(prefilledCode) {
        if (prefilledCode != null) {
            voucherCode.value = prefilledCode
        }
    }
    // dragHandle = null removes the handle bar at the top of the sheet.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        containerColor = AppColors.Background,
        dragHandle = null
    ) {
        AddVoucherSheetContent(messageRes, ctaAddVoucher, onDismiss, voucherCode)
    }
}

/**
 * Returns null when the content or its photo list is null. An empty photo list gives an empty list
 * instead.
 */
fun getPhotoUrls(photoContent: SharePhotoContent?, appCallId: UUID): ArrayList<String>? {
    val photos = photoContent?.photos ?: return null
    val attachments = ArrayList<NativeAppCallAttachmentStore.Attachment>()
    // Each item is treated as generic ShareMedia, so photos and videos can appear in the same
    // list.
    for (media in photos as Iterable<ShareMedia<*, *>>) {
        var bitmap: Bitmap? = null
        var uri: Uri? = null
        // For a photo, its bitmap takes priority over its image URL. For a video, its local URL is
        // used. Items of any other type, or with neither a bitmap nor a URI, get no attachment.
        if (media is SharePhoto) {
            bitmap = media.bitmap
            uri = media.imageUrl
        } else if (media is ShareVideo) {
            uri = media.localUrl
        }
        val attachment =
            when {
                bitmap != null -> NativeAppCallAttachmentStore.createAttachment(appCallId, bitmap)
                uri != null -> NativeAppCallAttachmentStore.createAttachment(appCallId, uri)
                else -> null
            }
        if (attachment != null) {
            attachments.add(attachment)
        }
    }
    // The URLs come out in the same order as the attachments, which is the order of the photo list
    // with skipped items removed.
    val urls = attachments.mapTo(ArrayList(attachments.size)) { it.attachmentUrl }
    // All attachments are handed to the store in one call, after their URLs have been read.
    NativeAppCallAttachmentStore.addAttachments(attachments)
    return urls
}

@Composable
fun InvitationInfoRow(@DrawableRes iconRes: Int, @StringRes textRes: Int) {
    // The icon gets end padding of its own, so the text starts 16dp after it inside the 24dp side
    // margins.
    Row(
        modifier = Modifier.padding(start = 24.dp, end = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.padding(end = 16.dp)
        )
        Text(
            text = stringResource(textRes),
            color = AppColors.TextPrimary,
            textAlign = TextAlign.Start,
            style = AppTextStyles.Body
        )
    }
}

fun getUriExtension(uri: Uri?): String? {
    if (uri == null) {
        return null
    }
    val uriString = uri.toString()
    val index = uriString.lastIndexOf('.')
    return if (index == -1) null else uriString.substring(index)
}

@Composable
fun InvitationStatusTab(invitation: Invitation?, onClick: (() -> Unit)?) {
    // The header gets the invitation state (null when there is no invitation) and an empty
    // subtitle. The button shows its pending form only while the state is PENDING.
    Spacer(modifier = Modifier.size(24.dp))
    InvitationStateHeader(state = invitation?.state, subtitle = "", content = {})
    InvitationSteps()
    InvitationButton(isPending = invitation?.state == InvitationState.PENDING, onClick = onClick)
}

/**
 * Returns false when the intent carries no call id, or when no pending call matches this id and
 * request code, so the caller can pass the result on elsewhere. Once a call matches, it returns
 * true even when nothing is reported.
 */
fun handleActivityResult(requestCode: Int, data: Intent?, resultProcessor: ResultProcessor): Boolean {
    val callId = NativeProtocol.getCallIdFromIntent(data)
    val appCall = if (callId != null) AppCall.finishPendingCall(callId, requestCode) else null
    if (appCall == null) {
        return false
    }
    // The attachment directory for the finished call is deleted before the result is looked at.
    // Passing false looks it up without creating it.
    NativeAppCallAttachmentStore.getAttachmentsDirectoryForCall(appCall.callId, false)?.deleteRecursively()

    // With null data there is no error and no result bundle, so nothing is logged or reported, but
    // the call still counts as handled.
    val exception =
        if (data != null) {
            NativeProtocol.getExceptionFromErrorData(NativeProtocol.getErrorDataFromResultIntent(data))
        } else {
            null
        }
    // The callback may be null. The outcome is logged in every branch anyway.
    val callback = resultProcessor.appCallback
    if (exception != null) {
        // A cancellation error is reported as a cancel, not as an error.
        if (exception is FacebookOperationCanceledException) {
            logShareResult("cancelled", null)
            callback?.onCancel()
        } else {
            logShareResult("error", exception.message)
            callback?.onError(exception)
        }
    } else {
        val results = if (data != null) NativeProtocol.getSuccessResultsFromIntent(data) else null
        if (results != null) {
            // The unprefixed key is read first, and the prefixed platform key is used only when
            // the unprefixed one is missing.
            val completionGesture =
                if (results.containsKey("completionGesture")) {
                    results.getString("completionGesture")
                } else {
                    results.getString("com.facebook.platform.extra.COMPLETION_GESTURE")
                }
            // A missing gesture or "post" (in any case) counts as success.
            if (completionGesture == null || "post".equals(completionGesture, ignoreCase = true)) {
                // The post id is read but not passed on to the result
                if (results.containsKey("postId")) {
                    results.getString("postId")
                } else if (results.containsKey("com.facebook.platform.extra.POST_ID")) {
                    results.getString("com.facebook.platform.extra.POST_ID")
                } else {
                    results.getString("post_id")
                }
                logShareResult("succeeded", null)
                callback?.onSuccess(Sharer.Result())
            } else if ("cancel".equals(completionGesture, ignoreCase = true)) {
                logShareResult("cancelled", null)
                callback?.onCancel()
            } else {
                // Any other gesture value is reported as an error.
                val error = FacebookException("UnknownError")
                logShareResult("error", error.message)
                callback?.onError(error)
            }
        }
    }
    return true
}

@Composable
fun NavigationRoot(navController: NavHostController, goToBrowse: () -> Unit) {
    // Wraps the navigation content in the app theme, so everything below it reads the theme's
    // values.
    AppTheme { NavigationRootContent(navController, goToBrowse) }
}

/**
 * Infix calls run left to right, so this is (index shr shift) and 31: a 5-bit slice of the index.
 * Example: for index 100, shift 5 gives 3 and shift 0 gives 4.
 */
fun indexSegment(index: Int, shift: Int): Int = index shr shift and 0x1f

@Composable
fun OverlayPopup(show: MutableState<Boolean>) {
    // The popup is anchored at the bottom-start corner of its parent, and its content gets the
    // show state to close itself.
    Popup(alignment = Alignment.BottomStart) { OverlayPopupContent(show) }
}

/**
 * The edges count as inside. For a 100×50 size, (100, 50) is inside, while (100.5, 0) and (−0.1,
 * 10) are outside.
 */
fun isOutOfBounds(change: PointerInputChange, size: IntSize): Boolean {
    val position = change.position
    val x = position.x
    val y = position.y
    return x < 0f || x > size.width || y < 0f || y > size.height
}

@Composable
fun TwoLineInfoRows(title: String, subtitle: String?, trailingTitle: String?, trailingSubtitle: String?) {
    // The title takes all remaining width, which keeps the trailing title against the end edge.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = AppColors.TextTitle,
            style = AppTextStyles.Label
        )
        if (trailingTitle != null) {
            Text(text = trailingTitle, color = AppColors.TextTitle, style = AppTextStyles.Label)
        }
    }
    Spacer(modifier = Modifier.height(2.dp))
    // The subtitle gets the weight only when it exists. When it is null, the trailing subtitle
    // sits at the start of the row.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.weight(1f),
                color = AppColors.TextPrimary,
                style = AppTextStyles.Body
            )
        }
        if (trailingSubtitle != null) {
            Text(text = trailingSubtitle, color = AppColors.TextPrimary, style = AppTextStyles.Body)
        }
    }
}

/**
 * Only touch pointers get the enlarged hit area. Mouse, stylus and other pointer types fall back
 * to the exact bounds check.
 */
fun isOutOfBoundsWithTouchPadding(change: PointerInputChange, size: IntSize, extendedTouchPadding: Size): Boolean {
    if (change.type != PointerType.Touch) {
        return isOutOfBounds(change, size)
    }
    val position = change.position
    val x = position.x
    val y = position.y
    // Example: with a size of 100×50 and padding of 10×10, a touch at x = −8 is inside, because
    // the range runs from −10 to 110. The same point from a mouse is outside.
    val minX = -extendedTouchPadding.width
    val maxX = extendedTouchPadding.width + size.width
    val minY = -extendedTouchPadding.height
    val maxY = extendedTouchPadding.height + size.height
    return x < minX || x > maxX || y < minY || y > maxY
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DisableInvitationBottomSheet(
    sheetState: SheetState,
    ctaDisableInvitation: () -> Unit,
    onDismiss: () -> Unit,
    margins: Margins
) {
    // The density is read here, while composing the sheet's caller, and passed down for pixel
    // conversions inside the content.
    val density = LocalDensity.current
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        containerColor = AppColors.Background,
        dragHandle = null
    ) {
        DisableInvitationSheetContent(ctaDisableInvitation, density, onDismiss, margins)
    }
}

/**
 * Only the seven Unicode punctuation categories count. Symbols such as '+' (a math symbol) or '$'
 * (a currency symbol) return false.
 */
fun isPunctuation(codePoint: Int): Boolean {
    val type = Character.getType(codePoint)
    return type == Character.CONNECTOR_PUNCTUATION.toInt() ||
        type == Character.DASH_PUNCTUATION.toInt() ||
        type == Character.END_PUNCTUATION.toInt() ||
        type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
        type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
        type == Character.OTHER_PUNCTUATION.toInt() ||
        type == Character.START_PUNCTUATION.toInt()
}

@Composable
fun ShippingNotice(state: OrderState?) {
    // The notice is shown only for active, shipped and delivered orders. A null state hides it.
    if (state != OrderState.ACTIVE && state != OrderState.DELIVERED && state != OrderState.SHIPPED) {
        return
    }
    Spacer(modifier = Modifier.height(24.dp))
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .background(AppColors.HighlightBackground, RoundedCornerShape(8.dp))
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(2131231302), contentDescription = null)
        // The text is capped at two lines and cut off with an ellipsis.
        Text(
            text = stringResource(2132018550),
            modifier = Modifier.padding(start = 8.dp).align(Alignment.CenterVertically),
            color = AppColors.HighlightText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTextStyles.BodySmall
        )
    }
}

/**
 * Save and restore are wrapped into one Saver whose saveable type is Any. The restore lambda is
 * cast without a check, so it must only ever receive the list that save produced.
 */
@Suppress("UNCHECKED_CAST")
fun <Original, Saveable> listSaver(
    save: SaverScope.(value: Original) -> List<Saveable>,
    restore: (list: List<Saveable>) -> Original?
): Saver<Original, Any> =
    Saver(save = { value -> save(value) }, restore = restore as (Any) -> Original?)

@Composable
fun DashedInvitationBox() {
    // Stroke takes pixels, so the 3dp width is converted with the current density.
    val strokeWidth = with(LocalDensity.current) { 3.dp.toPx() }
    val stroke =
        Stroke(width = strokeWidth, pathEffect = PathEffect.dashPathEffect(floatArrayOf(30f, 20f), 0f))
    Box(modifier = Modifier.padding(horizontal = 24.dp)) {
        Column(
            modifier =
                Modifier.background(AppColors.InfoBoxBackground, RectangleShape)
                    .drawBehind { drawDashedBorder(stroke) },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.size(16.dp))
            Text(
                text = stringResource(2132018954),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                color = AppColors.Primary,
                textAlign = TextAlign.Center,
                style = AppTextStyles.Title
            )
            Spacer(modifier = Modifier.size(8.dp))
            Image(painter = painterResource(2131231025), contentDescription = null)
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}

fun logShareResult(shareOutcome: String, errorMessage: String?) {
    // A new logger is created on every call, and the event is logged as an implicit event.
    val logger = InternalAppEventsLogger(FacebookSdk.getApplicationContext())
    val parameters = Bundle()
    // The outcome string is one of the values handleActivityResult passes in: "succeeded",
    // "cancelled" or "error".
    parameters.putString("fb_share_dialog_outcome", shareOutcome)
    // The error_message parameter is added only when a message exists.
    if (errorMessage != null) {
        parameters.putString("error_message", errorMessage)
    }
    logger.logEventImplicitly("fb_share_dialog_result", parameters)
}

@Composable
fun InvitationInfoList() {
    // Three icon-and-text rows with 24dp spacers between them.
    Column {
        InvitationInfoRow(2131231213, 2132018955)
        Spacer(modifier = Modifier.size(24.dp))
        InvitationInfoRow(2131231038, 2132018953)
        Spacer(modifier = Modifier.size(24.dp))
        InvitationInfoRow(2131231788, 2132018952)
    }
}

@Throws(FileNotFoundException::class)
fun newUploadStagingResourceWithImageRequest(
    accessToken: AccessToken?,
    imageUri: Uri,
    callback: GraphRequest.Callback?
): GraphRequest {
    // File URIs with a path are opened read-only from disk. ParcelFileDescriptor.open throws
    // FileNotFoundException for a missing file.
    val path = imageUri.path
    if ("file".equals(imageUri.scheme, ignoreCase = true) && path != null) {
        val descriptor = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
        // The MIME type is always given as image/png, whatever the image's real format.
        val resource = GraphRequest.ParcelableResourceWithMimeType(descriptor, "image/png")
        val parameters = Bundle(1)
        parameters.putParcelable("file", resource)
        return GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback)
    }
    // Any scheme other than file or content is rejected. A file URI with a null path also ends up
    // here and throws.
    if (!"content".equals(imageUri.scheme, ignoreCase = true)) {
        throw FacebookException("The image Uri must be either a file:// or content:// Uri")
    }
    // Content URIs are passed to the request as the Uri itself, without being opened here.
    val resource = GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png")
    val parameters = Bundle(1)
    parameters.putParcelable("file", resource)
    return GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback)
}

@Composable
fun InvitationButton(isPending: Boolean, onClick: (() -> Unit)?) {
    // defaultMinSize keeps the button at least 44dp tall, while letting larger text grow it.
    Button(
        onClick = { onClick?.invoke() },
        modifier = Modifier.padding(16.dp).defaultMinSize(minHeight = 44.dp).fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.Primary)
    ) {
        InvitationButtonText(isPending)
    }
}

/**
 * Converts a Retrofit HttpException whose error body holds an errors array into ApiException.
 * Every other throwable is returned unchanged.
 */
fun parseApiException(exception: Throwable): Throwable {
    if (exception !is HttpException) {
        return exception
    }
    var apiException: ApiException? = null
    val errorBody = exception.response()?.errorBody()
    if (errorBody != null) {
        // OkHttp response bodies can be read only once, so after this call the original
        // exception's error body cannot be read again.
        val body = errorBody.string().trim().toString()
        try {
            // Example: {"errors":[{"code":"X","message":"m"}]} gives ApiException("X", "m", null,
            // original). A missing message falls back to the code. A missing code or an empty
            // array returns the HttpException.
            val root = Json.parseToJsonElement(body).jsonObject
            val error = root["errors"]?.jsonArray?.firstOrNull()?.jsonObject
            if (error != null) {
                // contentOrNull treats a JSON null as missing. A non-object root or a non-array
                // errors field throws, and the catch below handles that.
                val code = error["code"]?.jsonPrimitive?.contentOrNull
                if (code != null) {
                    val message = error["message"]?.jsonPrimitive?.contentOrNull ?: code
                    val stackTrace = error["stack_trace"]?.jsonPrimitive?.contentOrNull
                    apiException = ApiException(code, message, stackTrace, exception)
                }
            }
        } catch (e: Throwable) {
            // Unparsable error bodies keep the original exception
        }
    }
    return apiException ?: exception
}

@Composable
fun NonDismissableDialog(onDismiss: () -> Unit) {
    // Back presses and outside taps do not close the dialog. onDismiss still goes to the content,
    // so only the content can end the dialog.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties =
            DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
    ) {
        NonDismissableDialogContent(onDismiss)
    }
}

@Composable
@ReadOnlyComposable
fun pluralStringResource(id: Int, count: Int, vararg formatArgs: Any): String =
    LocalContext.current.resources.getQuantityString(id, count, *formatArgs)

@Composable
fun InfoCard(modifier: Modifier = Modifier, data: List<Any>) {
    // wrapContentHeight lets the card take the height of its rows instead of any larger height
    // offered by the parent.
    Card(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.Secondary),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        InfoCardContent(data)
    }
}

/**
 * Example: a change from (10, 10) to (13, 6) gives (3, −4). A consumed change gives Offset.Zero
 * unless ignoreConsumed is true.
 */
fun positionChange(change: PointerInputChange, ignoreConsumed: Boolean): Offset {
    val offset = change.position - change.previousPosition
    return if (!ignoreConsumed && change.isConsumed) Offset.Zero else offset
}

@Composable
fun ConfettiExplosion() {
    val finished = remember { mutableStateOf(false) }
    // Alpha goes from 1 to 0 over 500 ms once the animation has finished. The view stays in the
    // layout, only transparent.
    val alpha = animateFloatAsState(if (finished.value) 0f else 1f, tween(500), label = "")
    val composition =
        rememberLottieComposition(LottieCompositionSpec.Asset("loyalty_card_confetti_explosion.json"))
    // The animation plays once and stops when finished is set. The composition is null until the
    // asset has loaded.
    val progress = animateLottieCompositionAsState(composition.value, isPlaying = !finished.value, iterations = 1)
    LottieAnimation(
        composition = composition.value,
        progress = { progress.value },
        modifier = Modifier.alpha(alpha.value).fillMaxSize().background(Color.Transparent, RectangleShape)
    )
    // The effect is keyed on progress, so it restarts on every frame and sets finished once
    // progress reaches exactly 1f.
    LaunchedEffect(progress.value) {
        if (progress.value == 1f) {
            finished.value = true
        }
    }
}

/**
 * The lock is the file-level class object, so calls to this function run one at a time.
 */
@Synchronized
fun readAndClearStore(): PersistedEvents {
    val context = FacebookSdk.getApplicationContext()
    var persistedEvents: PersistedEvents? = null
    var inputStream: ObjectInputStream? = null
    try {
        // A missing file raises FileNotFoundException, and the function returns an empty
        // PersistedEvents.
        val fileStream = context.openFileInput("AppEventsLogger.persistedevents")
        inputStream = MovedClassObjectInputStream(BufferedInputStream(fileStream))
        // When a stored null is cast here, it throws, is logged as unexpected, and the result is
        // an empty PersistedEvents.
        persistedEvents = inputStream.readObject() as PersistedEvents
    } catch (e: FileNotFoundException) {
        // Nothing has been persisted yet
    } catch (e: Exception) {
        Log.w("k8.g", "Got unexpected exception while reading events: ", e)
    } finally {
        // closeQuietly is given the stream even when opening failed and it is still null.
        Utility.closeQuietly(inputStream)
        try {
            // The file is deleted in finally, whether reading succeeded, found nothing or failed,
            // so the same events are never read twice and a damaged file is not read again.
            context.getFileStreamPath("AppEventsLogger.persistedevents").delete()
        } catch (e: Exception) {
            Log.w("k8.g", "Got unexpected exception when removing events file: ", e)
        }
    }
    // The result is never null: every failure path gives a fresh empty PersistedEvents.
    return persistedEvents ?: PersistedEvents()
}

/**
 * The paragraph is built without placeholders. maxLines and the constraints are passed through
 * unchanged, and spanStyles defaults to none.
 */
fun createParagraph(
    text: String,
    style: TextStyle,
    constraints: Constraints,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
    spanStyles: List<AnnotatedString.Range<SpanStyle>> = emptyList(),
    maxLines: Int
): Paragraph =
    AndroidParagraph(
        AndroidParagraphIntrinsics(
            text = text,
            style = style,
            spanStyles = spanStyles,
            placeholders = emptyList(),
            fontFamilyResolver = fontFamilyResolver,
            density = density
        ),
        maxLines,
        false,
        constraints
    )

/**
 * Mode 0 is Context.MODE_PRIVATE, which replaces the file instead of appending to it. A null
 * argument is written as a null object.
 */
fun saveEventsToDisk(eventsToPersist: PersistedEvents?) {
    val context = FacebookSdk.getApplicationContext()
    var outputStream: ObjectOutputStream? = null
    try {
        outputStream =
            ObjectOutputStream(BufferedOutputStream(context.openFileOutput("AppEventsLogger.persistedevents", 0)))
        outputStream.writeObject(eventsToPersist)
    } catch (t: Throwable) {
        Log.w("k8.g", "Got unexpected exception while persisting events: ", t)
        try {
            // After any failure the file is deleted, so a partly written file is not read back by
            // readAndClearStore.
            context.getFileStreamPath("AppEventsLogger.persistedevents").delete()
        } catch (e: Exception) {
            // A failed cleanup is ignored
        }
    } finally {
        // The stream is closed in every case, and closing it flushes the buffered data to disk.
        Utility.closeQuietly(outputStream)
    }
}

@Composable
fun OrderCard(order: Order, onTrackParcelClicked: (String?, String, String) -> Unit) {
    // The purchase time is formatted with the current context, which gives the formatter access to
    // locale and resources.
    val purchaseTime = DateUtils.formatPurchaseTime(LocalContext.current, order.timeOfPurchase)
    // For example, quantity 2 of "Bag" gives "2 x Bag".
    val itemText = order.quantity.toString() + " x " + order.itemName
    // Active, shipped and delivered orders share the active colour. Both cancelled states get the
    // cancelled colour, and both refunded states a muted one. Any other state also gets the active
    // colour.
    val statusColor =
        when (order.state) {
            OrderState.ACTIVE,
            OrderState.SHIPPED,
            OrderState.DELIVERED -> AppColors.StatusActive
            OrderState.CANCELLED,
            OrderState.REFUNDED_OR_CANCELLED -> AppColors.StatusCancelled
            OrderState.REFUNDED,
            OrderState.AUTO_REFUNDED -> AppColors.Muted
            else -> AppColors.StatusActive
        }
    Card(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = statusColor)
    ) {
        OrderCardContent(order, purchaseTime, onTrackParcelClicked, itemText)
    }
}

fun showInfoPopup(activity: Activity, rootView: View) {
    val popupView = MaxHeightFrameLayout(activity)
    val point = Point()
    activity.windowManager.defaultDisplay.getSize(point)
    // The popup keeps 32dp of the screen free on each axis. Example: a 1080px-wide screen at 3×
    // density leaves 984px, which is less than 400dp (1200px), so the width is 984.
    val availableWidth = point.x - ViewUtils.dpToPx(32)
    val availableHeight = point.y - ViewUtils.dpToPx(32)
    // The width is capped at 400dp. The height is limited separately, through the layout's
    // maxHeight.
    val popupWidth = if (availableWidth > ViewUtils.dpToPx(400)) ViewUtils.dpToPx(400) else availableWidth
    View.inflate(popupView.context, 2131558637, popupView)
    popupView.maxHeight = availableHeight
    // The popup is created focusable, so it takes key events such as back while it is open.
    val popupWindow = PopupWindow(popupView, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    // The button in the inflated layout dismisses the popup.
    popupView.findViewById<Button>(2131362048).setOnClickListener { popupWindow.dismiss() }
    // The popup is centered on the root view's window, and dimBehind runs only after the popup is
    // shown.
    popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
    ViewUtils.dimBehind(popupWindow)
}

@Composable
fun InfoBanner(onClick: () -> Unit, onDismiss: () -> Unit) {
    // Top and side padding share one dimension resource, and the bottom padding uses a different
    // one.
    Card(
        modifier =
            Modifier.fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = dimensionResource(2131166122),
                    top = dimensionResource(2131166122),
                    end = dimensionResource(2131166122),
                    bottom = dimensionResource(2131166127)
                ),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.BannerBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        InfoBannerContent(onClick, onDismiss)
    }
}

@Composable
@ReadOnlyComposable
fun stringResource(id: Int): String = LocalContext.current.resources.getString(id)

@Composable
fun MoneyInput(
    money: String,
    currency: String,
    focusRequester: androidx.compose.ui.focus.FocusRequester,
    onValueChanged: (String) -> Unit
) {
    val scrollState = rememberScrollState()
    // The column scrolls, so the heading and fields stay reachable when the keyboard takes up
    // space.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
        Text(
            text = stringResource(2132018820),
            modifier =
                Modifier.padding(start = 32.dp, top = 42.dp, end = 32.dp)
                    .align(Alignment.CenterHorizontally),
            style = AppTextStyles.Display.copy(color = AppColors.TextPrimary, textAlign = TextAlign.Center)
        )
        ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(32.dp)) {
            // The fields are laid out inside a ConstraintLayout. The focus requester is passed
            // down so the caller can focus the amount field.
            MoneyInputFields(focusRequester, money, onValueChanged, currency)
        }
    }
}

@Composable
@ReadOnlyComposable
fun formattedStringResource(id: Int, vararg formatArgs: Any?): String =
    LocalContext.current.resources.getString(id, *formatArgs)

@Composable
fun RatingButton(rating: Int, selected: Boolean, onClick: () -> Unit) {
    // Fill and digit colours swap when the button is selected, and both changes are animated.
    val containerColor = animateColorAsState(if (selected) AppColors.Primary else AppColors.Background, label = "")
    val contentColor = animateColorAsState(if (selected) AppColors.Background else AppColors.Primary, label = "")
    Button(
        onClick = { onClick() },
        modifier = Modifier.height(40.dp).width(40.dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor.value),
        border = BorderStroke(1.dp, AppColors.Primary),
        contentPadding = PaddingValues()
    ) {
        Text(text = rating.toString(), color = contentColor.value)
    }
}

fun synthesizeTypeface(
    fontSynthesis: FontSynthesis,
    typeface: Any,
    font: Font,
    requestedWeight: FontWeight,
    requestedStyle: FontStyle
): Any {
    // Font objects that are not platform Typefaces are returned unchanged.
    if (typeface !is Typeface) {
        return typeface
    }
    // Bold is synthesized only when a weight of 600 or more is requested from a font lighter than
    // 600. Example: W700 requested from a W400 font is synthesized, but W500 requested from a W300
    // font is not.
    val synthesizeWeight =
        (fontSynthesis == FontSynthesis.All || fontSynthesis == FontSynthesis.Weight) &&
            font.weight != requestedWeight &&
            requestedWeight >= FontWeight.W600 &&
            font.weight < FontWeight.W600
    // Style is synthesized whenever the requested style differs from the font's style and the
    // setting allows style synthesis.
    val synthesizeStyle =
        (fontSynthesis == FontSynthesis.All || fontSynthesis == FontSynthesis.Style) &&
            requestedStyle != font.style
    if (!synthesizeStyle && !synthesizeWeight) {
        return typeface
    }
    // Before API 28 only the BOLD and ITALIC flags can be set. Example: a W400 normal font with
    // W700 italic requested gives BOLD_ITALIC before API 28, and weight 700 with italic true from
    // API 28.
    return if (Build.VERSION.SDK_INT < 28) {
        val isItalic = synthesizeStyle && requestedStyle == FontStyle.Italic
        val targetStyle =
            when {
                isItalic && synthesizeWeight -> Typeface.BOLD_ITALIC
                synthesizeWeight -> Typeface.BOLD
                isItalic -> Typeface.ITALIC
                else -> Typeface.NORMAL
            }
        Typeface.create(typeface, targetStyle)
    } else {
        // The font's own weight and style are kept for any part that is not synthesized.
        val finalFontWeight = if (synthesizeWeight) requestedWeight.weight else font.weight.weight
        val finalFontStyle =
            if (synthesizeStyle) requestedStyle == FontStyle.Italic else font.style == FontStyle.Italic
        Typeface.create(typeface, finalFontWeight, finalFontStyle)
    }
}

@Composable
fun RatingRow(modifier: Modifier, selectedRating: Int?, onRatingClick: (Int) -> Unit) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Ratings 1 to 5 are drawn left to right. A null selection leaves all five unselected.
        for (rating in 1..5) {
            val selected = selectedRating != null && rating == selectedRating
            RatingButton(rating, selected) { onRatingClick(rating) }
        }
    }
}

/**
 * The whole text is reported as one full update, with the selection and a single-line flag.
 */
fun toExtractedText(value: TextFieldValue): ExtractedText {
    val extractedText = ExtractedText()
    val text = value.text
    extractedText.text = text
    extractedText.startOffset = 0
    extractedText.partialEndOffset = text.length
    // A partialStartOffset of −1 tells the input method that this is the full text, not a partial
    // change.
    extractedText.partialStartOffset = -1
    // min and max put a reversed selection in order. A selection from 5 to 2 is reported as start
    // 2 and end 5.
    extractedText.selectionStart = value.selection.min
    extractedText.selectionEnd = value.selection.max
    // FLAG_SINGLE_LINE is set only when the text contains no newline.
    extractedText.flags = if ('\n' !in value.text) ExtractedText.FLAG_SINGLE_LINE else 0
    return extractedText
}

@Composable
fun ChoiceButton(modifier: Modifier = Modifier, text: String, selected: Boolean, onClick: () -> Unit) {
    OutlinedButton(
        onClick = { onClick() },
        modifier = modifier,
        shape = RoundedCornerShape(24.dp),
        colors =
            ButtonDefaults.outlinedButtonColors(
                containerColor =
                    animateColorAsState(if (selected) AppColors.Primary else AppColors.Background, label = "").value
            ),
        border = BorderStroke(2.dp, AppColors.Primary)
    ) {
        ChoiceButtonText(text, selected)
    }
}

/**
 * NaN and infinities return fixed strings. Any other value is rounded half up to the number of
 * decimal places below.
 */
fun toStringAsFixed(value: Float): String {
    if (value.isNaN()) {
        return "NaN"
    }
    if (value.isInfinite()) {
        return if (value < 0f) "-Infinity" else "Infinity"
    }
    // max(1, 0) is 1, so values are rounded to one decimal place. Example: 2.36 becomes 23.6,
    // rounds to 24, and gives "2.4". 2.345 becomes 23.45, rounds to 23, and gives "2.3".
    val clampedDecimals = max(1, 0)
    val pow = 10.0.pow(clampedDecimals).toFloat()
    val shifted = value * pow
    val integer = shifted.toInt()
    val rounded = (if (shifted - integer >= 0.5f) integer + 1 else integer) / pow
    return if (clampedDecimals > 0) rounded.toString() else rounded.toInt().toString()
}

@Composable
fun YesNoButtons(
    modifier: Modifier = Modifier,
    answer: Boolean? = null,
    onYesClick: () -> Unit,
    onNoClick: () -> Unit
) {
    // "No" is on the left and "Yes" on the right. A null answer leaves both unselected.
    Row(modifier = modifier) {
        ChoiceButton(
            modifier = Modifier.height(40.dp).weight(1f).padding(end = 4.dp),
            text = stringResource(2132018822),
            selected = answer == false,
            onClick = onNoClick
        )
        ChoiceButton(
            modifier = Modifier.height(40.dp).weight(1f).padding(start = 4.dp),
            text = stringResource(2132018852),
            selected = answer == true,
            onClick = onYesClick
        )
    }
}

/**
 * Forces the view to rebuild its display list by setting the hidden recreate flag and calling the
 * hidden update method. Both are found once through reflection and cached on ViewLayer.
 */
fun updateDisplayList(view: View) {
    try {
        if (!ViewLayer.hasRetrievedMethod) {
            // The flag is set before the lookup, so a failed lookup is never tried again. Later
            // calls then find null members, and the null-safe calls below do nothing.
            ViewLayer.hasRetrievedMethod = true
            if (Build.VERSION.SDK_INT < 28) {
                ViewLayer.updateDisplayListIfDirtyMethod =
                    View::class.java.getDeclaredMethod("updateDisplayListIfDirty")
                ViewLayer.recreateDisplayList = View::class.java.getDeclaredField("mRecreateDisplayList")
            } else {
                // Fetched through reflection on Class to get past the hidden API restrictions
                val getDeclaredMethod =
                    Class::class.java.getDeclaredMethod(
                        "getDeclaredMethod",
                        String::class.java,
                        arrayOf<Class<*>>()::class.java
                    )
                ViewLayer.updateDisplayListIfDirtyMethod =
                    getDeclaredMethod.invoke(View::class.java, "updateDisplayListIfDirty", arrayOf<Class<*>>())
                        as Method?
                val getDeclaredField = Class::class.java.getDeclaredMethod("getDeclaredField", String::class.java)
                ViewLayer.recreateDisplayList =
                    getDeclaredField.invoke(View::class.java, "mRecreateDisplayList") as Field?
            }
            // Both members are not public, so access has to be enabled before they can be used.
            ViewLayer.updateDisplayListIfDirtyMethod?.isAccessible = true
            ViewLayer.recreateDisplayList?.isAccessible = true
        }
        // The flag is set before the method is called, so the update treats the display list as
        // dirty and rebuilds it.
        ViewLayer.recreateDisplayList?.setBoolean(view, true)
        ViewLayer.updateDisplayListIfDirtyMethod?.invoke(view)
    } catch (_: Throwable) {
        // Any failure, during lookup or when calling the method, switches ViewLayer to the
        // dispatchDraw path.
        ViewLayer.shouldUseDispatchDraw = true
    }
}

/**
 * Example: (10, 20) and (40, 60) give Rect(10, 20, 40, 60).
 */
fun rectFromCorners(topLeft: Offset, bottomRight: Offset): Rect =
    Rect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y)

/**
 * Example: offset (10, 20) with size 30×40 gives Rect(10, 20, 40, 60).
 */
fun rectFromOffsetAndSize(offset: Offset, size: Size): Rect =
    Rect(offset.x, offset.y, offset.x + size.width, offset.y + size.height)

@Composable
fun RewardSurveyScreen(viewModel: RewardSurveyViewModel, onClose: () -> Unit) {
    val optionCount = viewModel.optionCount
    val selections = viewModel.selectedOptions.collectAsState().value
    // The last selection slot controls whether the free-text field below is shown.
    val otherSelected = viewModel.selectedOptions.collectAsState().value[optionCount - 1]
    val otherText = viewModel.otherText.collectAsState().value

    Box(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier =
                Modifier.fillMaxSize()
                    .background(AppColors.Background, RectangleShape)
                    .verticalScroll(rememberScrollState())
                    .navigationBarsPadding()
        ) {
            Column(
                modifier =
                    Modifier.background(AppColors.HeaderBackground, RectangleShape)
                        .fillMaxWidth()
                        .statusBarsPadding()
                        .height(280.dp)
            ) {
                Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    Image(
                        painter = painterResource(2131231687),
                        contentDescription = null,
                        modifier =
                            Modifier.padding(top = 16.dp, end = 16.dp)
                                .pointerInput(Unit) { detectTapGestures { closeSurvey(viewModel, onClose) } }
                                .align(Alignment.TopEnd),
                        colorFilter = ColorFilter.tint(AppColors.Primary)
                    )
                }
                Column(
                    modifier = Modifier.fillMaxHeight(1f).padding(top = 16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(2132019267),
                        modifier = Modifier.padding(start = 40.dp, end = 40.dp, bottom = 8.dp),
                        style =
                            AppTextStyles.Heading.copy(color = AppColors.Secondary, textAlign = TextAlign.Center)
                    )
                    // When there is no survey info, empty strings fill the discount and store
                    // slots in the subtitle.
                    val surveyInfo = viewModel.surveyInfo
                    Text(
                        text =
                            formattedStringResource(
                                2132019266,
                                surveyInfo?.discountPercentage ?: "",
                                surveyInfo?.storeName ?: "",
                                DateUtils.formatSurveyDate(surveyInfo?.dateUtc)
                            ),
                        modifier = Modifier.padding(start = 40.dp, top = 8.dp, end = 40.dp),
                        style = AppTextStyles.Body.copy(color = AppColors.Muted, textAlign = TextAlign.Center)
                    )
                }
            }
            Column(
                modifier =
                    Modifier.align(Alignment.CenterHorizontally)
                        .fillMaxSize()
                        .background(AppColors.Background, RectangleShape)
                        .padding(bottom = 16.dp)
            ) {
                Text(
                    text = stringResource(2132019264),
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
                    style = AppTextStyles.Title.copy(color = AppColors.TextPrimary, textAlign = TextAlign.Left)
                )
                // Seven options are drawn, reading selections[0] to selections[6], so the
                // selection list needs at least seven entries.
                for (index in 0 until 7) {
                    val label =
                        stringResource(
                            when (index) {
                                0 -> 2132019257
                                1 -> 2132019258
                                2 -> 2132019259
                                3 -> 2132019260
                                4 -> 2132019261
                                5 -> 2132019262
                                else -> 2132019263
                            }
                        )
                    // Selected options stay selected. Once more than one is selected, every
                    // unselected option is disabled, which caps the choice at two. Example: with
                    // options 0 and 2 selected, option 1 is Disabled. With only option 0 selected,
                    // option 1 is Unselected.
                    val optionState =
                        if (selections[index]) {
                            OptionState.Selected
                        } else if (selections.count { it } > 1) {
                            OptionState.Disabled
                        } else {
                            OptionState.Unselected
                        }
                    SurveyOption(
                        Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        label,
                        optionState,
                        { viewModel.onOptionClicked(index) }
                    )
                }
                // The prompt and the text field appear only while the last option is selected.
                // Each edit goes to the view model.
                if (otherSelected) {
                    Text(
                        text = stringResource(2132019265),
                        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
                        style = AppTextStyles.Body.copy(color = AppColors.Muted, textAlign = TextAlign.Center)
                    )
                    OutlinedTextField(
                        value = otherText,
                        onValueChange = { viewModel.onOtherTextChanged(it) },
                        modifier = Modifier.fillMaxWidth().height(120.dp).padding(16.dp),
                        textStyle = AppTextStyles.Body.copy(color = AppColors.TextPrimary),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        shape = RoundedCornerShape(8.dp),
                        colors =
                            OutlinedTextFieldDefaults.colors(
                                focusedTextColor = AppColors.TextPrimary,
                                focusedBorderColor = AppColors.FieldFocusedBorder,
                                unfocusedBorderColor = AppColors.FieldBorder
                            )
                    )
                }
                // Adds space at the end of the scrolling content, under the last option or the
                // text field.
                Spacer(modifier = Modifier.fillMaxWidth().height(40.dp))
            }
        }
        // The button sits at the bottom of the Box, outside the scrolling column, so it stays in
        // place while the options scroll. It is enabled once at least one option is selected.
        OutlinedButton(
            onClick = { submitSurvey(viewModel, onClose) },
            modifier =
                Modifier.fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
                    .height(40.dp)
                    .align(Alignment.BottomCenter),
            enabled = selections.any { it },
            shape = RoundedCornerShape(24.dp),
            colors =
                ButtonDefaults.outlinedButtonColors(
                    containerColor = animateColorAsState(AppColors.Primary, label = "").value
                )
        ) {
            SurveySubmitButtonContent()
        }
    }
}

@Composable
fun DeliveryAddress(order: Order) {
    // An order without a user address draws nothing.
    val userAddress = order.additionalOrderInformation?.userAddress ?: return

    val name = userAddress.name
    if (name != null) {
        Text(text = name, color = AppColors.TextPrimary, style = AppTextStyles.Body)
    }

    // For NL, BE, AT and DE the first line is built from street, house number and an optional
    // addition, for example "Main, 12, A". Other countries use address1 as given.
    val address1 =
        if (userAddress.country != "NL" &&
            userAddress.country != "BE" &&
            userAddress.country != "AT" &&
            userAddress.country != "DE"
        ) {
            userAddress.address1
        } else {
            val houseNumberAddition = userAddress.houseNumberAddition
            if (!houseNumberAddition.isNullOrEmpty()) {
                userAddress.streetName + ", " + userAddress.houseNumber + ", " + userAddress.houseNumberAddition
            } else {
                userAddress.streetName + ", " + userAddress.houseNumber
            }
        }
    if (address1 != null) {
        Text(text = address1, color = AppColors.TextPrimary, style = AppTextStyles.Body)
    }

    // The second address line is shown only outside those four countries, and only when it is not
    // empty.
    val address2 =
        if (userAddress.country != "NL" &&
            userAddress.country != "BE" &&
            userAddress.country != "AT" &&
            userAddress.country != "DE"
        ) {
            userAddress.address2
        } else {
            ""
        }
    if (!address2.isNullOrEmpty()) {
        Text(text = address2, color = AppColors.TextPrimary, style = AppTextStyles.Body)
    }

    // The postal block needs both a postal code and a city. If either is missing, the block and
    // its spacer are skipped.
    val postalCode = userAddress.postalCode
    if (postalCode != null) {
        val city = userAddress.city
        if (city != null) {
            // The country name is the ISO code's display name in the device's default locale.
            val countryName = userAddress.country?.let { Locale("", it).displayCountry }
            val state = userAddress.state ?: ""
            // GB shows the city and then the postal code on separate lines. ES shows "postal city"
            // and then the state. All other countries use one line, such as "10115 Berlin,
            // Germany", with ", state" added only when the state is not empty.
            when (userAddress.country) {
                "GB" -> {
                    Text(text = city, color = AppColors.TextPrimary, style = AppTextStyles.Body)
                    Text(text = postalCode, color = AppColors.TextPrimary, style = AppTextStyles.Body)
                }
                "ES" -> {
                    Text(text = "$postalCode $city", color = AppColors.TextPrimary, style = AppTextStyles.Body)
                    Text(text = state, color = AppColors.TextPrimary, style = AppTextStyles.Body)
                }
                else -> {
                    Text(
                        text = "$postalCode $city${if (state.isNotEmpty()) ", $state" else ""}, $countryName",
                        color = AppColors.TextPrimary,
                        style = AppTextStyles.Body
                    )
                }
            }
            Spacer(modifier = Modifier.size(8.dp))
        }
    }

    val phoneCountryCode = userAddress.phoneCountryCode
    // The phone line needs both a country code and a number. It is printed as "+44 2071234567".
    if (phoneCountryCode != null) {
        val phone = userAddress.phone
        if (phone != null) {
            Text(text = "+$phoneCountryCode $phone", color = AppColors.TextPrimary, style = AppTextStyles.Body)
        }
    }

    val email = userAddress.email
    if (email != null) {
        Text(text = email, color = AppColors.TextPrimary, style = AppTextStyles.Body)
    }
}

/** A switch bound to [state]: it shows the held value and a tap flips it. */
@Composable
fun StateSection(state: MutableState<Boolean>) {
    androidx.compose.material3.Switch(checked = state.value, onCheckedChange = { state.value = it })
}
