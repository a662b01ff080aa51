/*
 * Collects unrelated helpers as static members of one companion object: Compose screens and
 * widgets, an app-widget updater, reflection and logging wrappers, coroutine helpers, and small
 * geometry and log-scale math. The class itself is an abstract one-row barcode writer. Most
 * composables only arrange layouts and pass taps to caller lambdas. ActionButton, Label and
 * TextButton all route into showActionBanner, which draws a tappable text row without ripple. The
 * reflection helpers share one pattern: they check D8.a_2.b first, turn expected lookup failures
 * into null, and hand any other Throwable to D8.a_2.a before returning null. On the instance side,
 * the five-argument encode scales the boolean modules from the abstract encode(contents) into
 * full-height bars, with a margin from getDefaultMargin or the MARGIN hint.
 */
package app.ui.item2

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import buttons.Style
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.ItemTagInfo
import design.ButtonSize
import design.ButtonVariant
import design.Tone
import app.ui.Typography
import app.common.DimensionUtils
import android.location.Location
import android.os.Build
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import helpcenter.HelpCenterViewModel as CategoryHandler
import category.HelpCategoryList
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.user.response.UserReferralResponse
import icons.IconStyle
import app.db.order.ImpressionDaoImpl
import impressions.ImpressionEntity
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier as JavaModifier
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.ln
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.AppColors
import theme.Dimens
import app.common.FormatTimeFunction
import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import com.app.tgtg.activities.tabprofile.impact.orderList.OrderListActivity
import com.app.tgtg.model.remote.order.OrderType
import com.google.android.gms.maps.model.LatLng
import bannerstyle.BannerStyle
import bottomsheet.BottomSheetNestedScrollConnection
import bottomsheet.BottomSheetState
import bottomsheet.BottomSheetValue
import velraTix.FavouriteWidgetUtilKt
import favwidget.FavouriteWidgetState
import modifiers.customShadow
import navigation.OrderListNavigator
import orders.OrderNavigator
import theme.ShadowColor
import kotlin.math.roundToInt
import android.widget.Toast
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import app.donation.viewmodel.DonationItemViewModel
import app.donation.viewmodel.addFavorite
import app.donation.viewmodel.donate
import app.donation.viewmodel.passOn
import app.ui.button.SubmitButton
import app.ui.item.CharityItemDetails as ItemDetailContent
import app.ui.loading.CircularProgressIndicator
import app.util.call
import com.app.tgtg.model.remote.item.response.CharityItem
import androidx.compose.animation.Animatable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextAlign
import com.app.tgtg.model.remote.badge.response.UserBadgeBannerDetail
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ItemType
import components.LabelStyle
import extensions.isSoldOut
import theme.AppTypography
import theme.Colors
import theme.Roboto
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextDecoration
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.profile.response.ProfilePageResponse
import app.ui.TextSize
import app.ui.TextWeight
import app.ui.components2.OrderCard
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.common.BitMatrix
import kotlin.math.max
import T.T2_2
import T.a
import app.referral.HowItWorksContent
import app.referral.ReferralTopBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.ui.platform.LocalDensity
import app.invitation.Margins
import app.ui.voucher.ReasonsGrid
import com.app.tgtg.model.remote.payment.PaymentMethods as PaymentMethod
import utils.NumberFormats as RatingFormatter
import app.ui.components.Divider as AppDivider
import extensions.isNotNullOrEmpty
import app.ui.feedback.PositiveFeedbackItem
import com.app.tgtg.model.remote.item.AverageOverallRating
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import java.util.Locale

/**
 * Callers use the companion composables as BannerContent.Label and so on, with no instance; an
 * instance is a one-row barcode writer.
 */
abstract class BannerContent : Writer {

    companion object {

        /** A banner card around [content]; tapping it hands true to [onAction], its close button false. */
        @JvmStatic
        @Composable
        fun Banner(content: @Composable () -> Unit, onAction: (Boolean) -> Unit) {
            // The whole card is clickable, but the close button inside it handles its own tap. A
            // tap on the button therefore reports false and does not also report true.
            Card(modifier = Modifier.fillMaxWidth().clickable { onAction(true) }) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the content all the width that the close button leaves
                    // free.
                    Column(modifier = Modifier.weight(1f).padding(12.dp)) { content() }
                    TextButton(onClick = { onAction(false) }) { Text(stringResource(R.string.close)) }
                }
            }
        }

        /** A banner for [item]: its name and store; tapping it hands the item to [onClick]. */
        @JvmStatic
        @Composable
        fun ItemBanner(item: BasicItem, onClick: (BasicItem) -> Unit) {
            // A null name or store name is shown as an empty text, not skipped. The close action,
            // which reports false, is dropped here, so only a tap on the card reaches onClick.
            Banner({
                Text(item.information.name ?: "")
                Text(item.store.storeName ?: "")
            }) { open -> if (open) onClick(item) }
        }

        // Text field that keeps its own text and reports every change

        @JvmStatic
        @Composable
        fun PlaceholderTextField(
            modifier: Modifier,
            placeholder: String,
            onChange: (String) -> Unit
        ) {
            // The text lives in remembered state. It survives recomposition but starts empty again
            // whenever the field leaves and re-enters composition. The caller only hears about the
            // text through onChange.
            val text = remember { mutableStateOf("") }
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.sized2d)),
            ) {
                Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    // Each edit is written into the local state before onChange runs, so the
                    // caller is told the same value that is drawn next.
                    StyledTextField(
                        modifier = Modifier.fillMaxWidth().height(42.dp)
                            .padding(top = dimensionResource(R.dimen.size17)),
                        text = text.value,
                        singleLine = true,
                        placeholder = { Text(placeholder) },
                        onValueChange = {
                            text.value = it
                            onChange(it)
                        }
                    )
                }

            }
        }

         /**
          * Draws a BasicTextField inside the Material filled-field decoration. The text is
          * controlled by the caller: the field shows [text] and only proposes edits, so typing has
          * no visible effect unless onValueChange feeds the new value back in. The caller's
          * modifier comes first, and full width plus a 40.dp height are appended after it.
          */
         @JvmStatic
         @Composable
        fun StyledTextField(
            modifier: Modifier = Modifier,
            text: String = "", singleLine: Boolean = false,
             enabled: Boolean = true, maxLength: Int = Int.MAX_VALUE,
            placeholder: (@Composable () -> Unit)? = null, leadingIcon: (@Composable () -> Unit)? = null,
            trailingIcon: (@Composable () -> Unit)? = null, keyboardActions: KeyboardActions = KeyboardActions(),
             keyboardOptions: KeyboardOptions = KeyboardOptions.Default, onValueChange: (String) -> Unit = {},
        ) {
            // Remembered so the decoration box sees the same interaction source object on every
            // recomposition.
            val interactionSource = remember { MutableInteractionSource() }
            val modifier2 = modifier.fillMaxWidth().height(40.dp)
             // Example: with maxLength 4 and text "abcd", typing "e" proposes "abcde" (length 5),
             // which is not forwarded, so the field still shows "abcd". With the default
             // Int.MAX_VALUE, every edit is forwarded.
             BasicTextField(
            text,
            // input longer than maxLength is not passed on
            { if (it.length <= maxLength) onValueChange(it) },
               modifier2,
            enabled = enabled,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            decorationBox = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = text,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = singleLine,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    placeholder = placeholder,
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon
                )
            }
            )
        }

        /** The same field for callers that name its text value and cap its lines. */
        @JvmStatic
        @Composable
        fun StyledTextField(
            modifier: Modifier = Modifier,
            value: String,
            enabled: Boolean = true,
            maxLines: Int = 1,
            keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
            onValueChange: (String) -> Unit,
        ) = StyledTextField(
            modifier = modifier,
            text = value,
            singleLine = maxLines == 1,
            enabled = enabled,
            keyboardOptions = keyboardOptions,
            onValueChange = onValueChange,
        )

         /**
          * Draws the tag's short text as a one-line pill. Both the background and the text colour
          * come from DimensionUtils, keyed by the tag id. Text too long for the width ends in an
          * ellipsis instead of wrapping.
          */
         @JvmStatic
         @Composable
        fun ItemTagChip(tag: ItemTagInfo, modifier: Modifier = Modifier) {
            Box(
                modifier = modifier
                    .clip(RoundedCornerShape(16))
                    .background(DimensionUtils.tagBackgroundColor(tag.id))
                    .padding(start = 6.dp, top = 2.dp, end = 6.dp, bottom = 2.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                   tag.shortText,
                    color = DimensionUtils.tagTextColor(tag.id),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = Typography.tagLabel
                )
            }
        }

         /**
          * Builds a Style with tone TERTIARY plus the given variant and size, then forwards by
          * position to showActionBanner. The positions line up as follows: horizontal fills
          * enabled, maxWidth fills startIcon, maxHeight fills endIcon, and !disabled fills
          * highlighted.
          */
         @JvmStatic
         @Composable
        fun ActionButton(
            modifier: Modifier,
            text: String,
            variant: ButtonVariant = ButtonVariant.REGULAR, size: ButtonSize = ButtonSize.MEDIUM,
            horizontal: Boolean = true, maxWidth: Int? = null,
            maxHeight: Int? = null, disabled: Boolean = false, onClick: () -> Unit
        ) {
            showActionBanner(modifier,
                text,
                Style(Tone.TERTIARY, variant, size),
                horizontal,
                maxWidth,
                maxHeight,
                !disabled,
                onClick)
        }

        /**
         * A full-width row with a string resource on the left and a tinted right arrow at the end.
         * The arrow has no content description, so accessibility services read only the text.
         */
        @Composable
        @JvmStatic
        fun showTextWithIcon(textRes: Int, onClick: () -> Unit) {
            // padding comes before clickable in the chain, so the tappable area is the inner box
            // left after the 16.dp and 14.dp padding.
            Row(

                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 14.dp)
                    .clickable { onClick() },

                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) pushes the arrow to the right end whatever the text length.
                Text(
                    text = stringResource(textRes),
                    style = Typography.body,
                    color = AppColors.primary,

                    modifier = Modifier.weight(1f)
                )

                Image(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null, // decorative
                    alignment = Alignment.CenterEnd,
                    colorFilter = ColorFilter.tint(AppColors.accent)
                )
            }
        }

        /**
         * Fills the available height with the help category list on the surface colour. Each event
         * from HelpCategoryList is handed unchanged to viewModel.handle.
         */
        @Composable
        @JvmStatic
        fun renderScreen(viewModel: CategoryHandler) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(AppColors.surface),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                HelpCategoryList { viewModel.handle(it) }

            }

        }

        /**
         * A rounded card with 2.dp elevation showing a title and a message from string resources.
         * A tap anywhere on it calls onClick without a ripple.
         */
        @Composable
        @JvmStatic
        fun showReferralCard(
            modifier: Modifier = Modifier,
            data: UserReferralResponse,
            titleRes: Int,
            messageRes: Int,
            onClick: () -> Unit
        ) {

            Card(

                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = dimensionResource(2131166122),
                        top = dimensionResource(2131166122),
                        end = dimensionResource(2131166122),
                        bottom = dimensionResource(2131166127)
                    )
                    .composed {
                        // composed gives the modifier its own composition, so the interaction
                        // source can be remembered inside it. indication = null removes the
                        // ripple.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onClick() }
                    },
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)

            ) {

                Text(

                    text = stringResource(titleRes),

                    style = Typography.body
                )

                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = stringResource(messageRes),

                    style = Typography.body
                )

            }

        }

        /** Writes alternating runs starting at [ROW_CENTER] and returns their total length. */
        @JvmStatic
        fun fillRuns(EDGE_LENGTH: BooleanArray, ROW_CENTER: Int, WRAP_CONTENT: IntArray, TITLE_ALPHA: Boolean): Int {
            // value is the colour of the current run. It starts as TITLE_ALPHA and flips after
            // each run.
            var value = TITLE_ALPHA
            // count is the next index to write and keeps running from one run to the next, so the
            // runs are laid end to end.
            var count = ROW_CENTER
            var sum = 0
            // Example: start 1, runs [2, 3], first value true. Indices 1 and 2 become true,
            // indices 3 to 5 become false, and 5 is returned. A zero-length run writes nothing but
            // still flips the value.
            for (run in WRAP_CONTENT) {
                var i = 0
                // The array needs at least ROW_CENTER plus the sum of all runs entries. Otherwise
                // the write throws ArrayIndexOutOfBoundsException partway through, after the
                // earlier runs are already written.
                while (i < run) {
                    EDGE_LENGTH[count] = value
                    i++
                    count++
                }
                // The sum counts only the cells written, not the starting offset.
                sum += run
                value = !value
            }

            return sum
        }

        /**
         * Throws UnsupportedOperationException naming the class when it is an interface or
         * abstract; a concrete class passes silently. The interface test runs first, so an
         * interface, whose modifiers also carry the abstract bit, gets the interface message.
         */
        @JvmStatic
        fun checkInstantiable(clazz: Class<*>) {
            val modifiers = clazz.modifiers

            if (JavaModifier.isInterface(modifiers)) {
                throw UnsupportedOperationException("Interface can't be instantiated! Interface name: ".plus(clazz.name))
            }

            if (JavaModifier.isAbstract(modifiers)) {
                throw UnsupportedOperationException("Abstract class can't be instantiated! Class name: ".plus(clazz.name))
            }
        }
        /**
         * Returns the distance in metres between the two points, as computed by
         * Location.distanceBetween. The points go in as point2 then point1, which gives the same
         * distance either way.
         */
        @JvmStatic
        fun distanceMeters(point1: LatLngInfo, point2: LatLngInfo): Double {
            // distanceBetween writes the distance into results[0]. Because the array has room for
            // two values, it also writes the initial bearing into results[1], which is not read.
            val results = FloatArray(2)

            Location.distanceBetween(
                point2.latitude,
                point2.longitude,
                point1.latitude,
                point1.longitude,
                results
            )

            // The float result is widened to Double, which adds no precision.
            return results[0].toDouble()
        }

        /** Offsets [ROUIND_CUR_DETAIL] by a base-4 (up to 10) or base-5 logarithm of the difference. */
        @JvmStatic
        fun logScale(ROUIND_TARGET_DETAIL: Float, ROUIND_CUR_DETAIL: Float): Float {
            // Equal values give an offset of 0 without taking a log. Example: target 26, current
            // 10 takes the base-4 branch: ln(16)/ln(4) = 2, returning 12. Target 45, current 20
            // takes the base-5 branch: ln(25)/ln(5) = 2, returning 22.
            val log = if (ROUIND_CUR_DETAIL == ROUIND_TARGET_DETAIL) {
                0f
            } else if (ROUIND_CUR_DETAIL <= 10.0f) {
                (ln((ROUIND_TARGET_DETAIL - ROUIND_CUR_DETAIL).toDouble()) / ln(4.0)).toFloat()
            } else {
                (ln((ROUIND_TARGET_DETAIL - ROUIND_CUR_DETAIL).toDouble()) / ln(5.0)).toFloat()
            }

            return ROUIND_CUR_DETAIL + log
        }
        /**
         * Writes a debug line only when the DEBUG level (Log.DEBUG is 3) is loggable for the tag,
         * so String.format is skipped otherwise. The single argument fills the format's
         * placeholders; a format that needs more arguments throws MissingFormatArgumentException.
         */
        @JvmStatic
        fun logDebug(RADIUS_COMPENSATION: Any?, SIN: String, format: String) {
            val createLogTag = createLogTag(SIN)

            if (Log.isLoggable(createLogTag, 3)) {
                Log.d(createLogTag, String.format(format, RADIUS_COMPENSATION))
            }
        }

        /**
         * Logs the message with the exception's stack trace at ERROR level (Log.ERROR is 6), only
         * when that level is loggable for the tag.
         */
        @JvmStatic
        fun logError(SIN: String, message: String, exception: Exception) {
            val createLogTag = createLogTag(SIN)

            if (Log.isLoggable(createLogTag, 6)) {
                Log.e(createLogTag, message, exception)
            }
        }
        @JvmStatic
        fun isEqual(a: Int, b: Int): Boolean {
            return a == b
        }

        /**
         * Reads the entities for FAST_FORWARD, then deletes exactly that list, and returns it.
         * These are two separate dao calls, so rows added between them are kept. If the delete
         * throws, the exception propagates and the read list is not returned.
         */
        @JvmStatic
        suspend fun loadImpressions(dao: ImpressionDaoImpl, FAST_FORWARD: Int): List<ImpressionEntity> {
            val entities = dao.getImpressions(FAST_FORWARD)

            dao.deleteImpressions(entities)

            return entities
        }

        /**
         * Looks a class up by name. It returns null without trying when D8.a_2.b(BannerContent) is
         * true, and null for a missing class. Any other Throwable, such as an
         * ExceptionInInitializerError from a failing static initializer, is handed to D8.a_2.a
         * before returning null.
         */
        @JvmStatic
        fun loadClass(className: String): Class<*>? {
            if (D8.a_2.b(BannerContent::class.java)) {
                return null
            }

            return try {
                Class.forName(className)
            } catch (error: ClassNotFoundException) {
                null
            } catch (error: Throwable) {
                D8.a_2.a(BannerContent::class.java, error)
                null
            }
        }
        /**
         * getDeclaredMethod searches only this class's own methods, of any visibility, and not the
         * ones it inherits. No match gives null.
         */
        @JvmStatic
        fun findDeclaredMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
            if (D8.a_2.b(BannerContent::class.java)) {
                return null
            }

            return try {
                clazz.getDeclaredMethod(methodName, *args)
            } catch (error: NoSuchMethodException) {
                null
            } catch (error: Throwable) {
                D8.a_2.a(BannerContent::class.java, error)
                null
            }
        }
        /**
         * getMethod finds public methods, including inherited ones, so it covers what
         * findDeclaredMethod does not.
         */
        @JvmStatic
        fun findPublicMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
            if (D8.a_2.b(BannerContent::class.java)) {
                return null
            }

            return try {
                clazz.getMethod(methodName, *args)
            } catch (error: NoSuchMethodException) {
                null
            } catch (error: Throwable) {
                D8.a_2.a(BannerContent::class.java, error)
                null
            }
        }

        /**
         * The tag is "TRuntime." followed by SIN. Below API 26 it is cut to 23 characters, the
         * longest tag Log accepts on those versions. The prefix takes 9 characters, leaving 14 for
         * SIN, so "abcdefghijklmnopq" keeps only "abcdefghijklmn".
         */
        @JvmStatic
        fun createLogTag(SIN: String): String {
            return if (Build.VERSION.SDK_INT < 26)
                ("TRuntime.".plus(SIN)).take(23)
            else
                ("TRuntime.".plus(SIN))
        }
        /**
         * Invokes method on receiver after casting the receiver to clazz; a null receiver passes
         * the cast, as static methods need. Access and target exceptions give null without
         * reporting. Anything else, such as a ClassCastException from the cast or an
         * IllegalArgumentException from wrong argument types, goes to D8.a_2.a first. Otherwise
         * the method's own result is returned, so a null return alone does not distinguish failure
         * from a null result.
         */
        @JvmStatic
        fun invokeMethod(clazz: Class<*>, receiver: Any?, method: Method, vararg args: Any?): Any? {
            if (D8.a_2.b(BannerContent::class.java)) {
                return null
            }

            return try {
                method.invoke(clazz.cast(receiver), *args)
            } catch (error: IllegalAccessException) {
                null
            } catch (error: InvocationTargetException) {
                null
            } catch (error: Throwable) {
                D8.a_2.a(BannerContent::class.java, error)
                null
            }
        }
        /**
         * Starts block in scope with an empty context and default start. The Job is not returned,
         * so this one launch cannot be cancelled separately from its scope.
         */
        @JvmStatic
        fun launchInScope(scope: k2.a_2, block: suspend CoroutineScope.() -> Unit) {
            scope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) { block() }
        }
        /**
         * Draws the drawable textRes as an icon with no content description, sized by the style's
         * iconSize. style.dimens must be a Dimens, or the cast throws ClassCastException.
         */
        @Composable
        @JvmStatic
        fun showLabel(

            textRes: Int,

            style: IconStyle

        ) {

            Icon(

                painter = painterResource(textRes),

                contentDescription = null,

                modifier = Modifier.size((style.dimens as Dimens).iconSize)

            )

        }

        /**
         * Counts down in one-second steps: each pass emits the formatted remaining time, waits a
         * second, then subtracts 1000. Example: 3500 ms emits for 3500, 2500, 1500 and 500, stops
         * at -500, and calls onCompletion after about four seconds. A value of zero or less emits
         * nothing and completes at once.
         */
        @JvmStatic
        fun launchCountdown(scope: CoroutineScope, LISTENER_COMMA: Long, onCompletion: () -> Unit = {}, emitter: suspend (String) -> Unit):
                Job {
            // FormatTimeFunction is used as a (Long) -> String that turns the remaining
            // milliseconds into the text handed to emitter.
            val formatTime: (Long) -> String = FormatTimeFunction

            return scope.launch {
                var remaining = LISTENER_COMMA
                while (remaining > 0) {
                    emitter(formatTime(remaining))
                    // delay is cancellable, so cancelling the returned Job ends the loop here and
                    // onCompletion is not called.
                    delay(1_000L)
                    remaining -= 1_000L
                }
                // Runs inside the launched coroutine, after the final wait.
                onCompletion()
            }
        }

        /** [launchCountdown] with the defaults [mask]. */
        @JvmStatic
        fun launchCountdown(
            scope: CoroutineScope,
            millis: Long,
            onCompletion: (() -> Any?)?,
            emitter: suspend (String) -> Unit,
            mask: Int,
        ): Job = app.countdown.Countdown.launchCountdown(scope, millis, onCompletion, emitter, mask)

        /**
         * A draggable bottom sheet laid over a full-size container. Two heights measured with
         * onSizeChanged feed bottomSheetState.updateAnchors whenever either one changes. Three
         * effects link the draggable state and bottomSheetState.currentValue in both directions: a
         * settled drag is copied into currentValue, and a change of currentValue is reported to
         * onStateChanged and animated to.
         */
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
            // Both heights start at 0, so the first anchor update uses whichever size is measured
            // first while the other is still 0. The second measurement then recomputes the anchors
            // with both values.
            val sheetHeight = remember { mutableIntStateOf(0) }
            val draggableState = bottomSheetState.draggableState
            // Keyed on draggableState, so a new state object gets a new connection. Nested
            // scrolling inside the content then drags the sheet.
            val nestedScrollConnection = remember(draggableState) {
                BottomSheetNestedScrollConnection(draggableState, Orientation.Vertical)
            }
            // Copies the value a drag settled on into bottomSheetState, which in turn restarts the
            // two effects keyed on currentValue.
            LaunchedEffect(draggableState.currentValue) {
                bottomSheetState.currentValue = bottomSheetState.draggableState.currentValue
            }
            // Also runs on first composition, so onStateChanged receives the initial value once.
            LaunchedEffect(bottomSheetState.currentValue) {
                onStateChanged(bottomSheetState.currentValue)
            }
            // When currentValue is set from outside, the sheet animates to it; after a drag, it is
            // already there.
            LaunchedEffect(bottomSheetState.currentValue) {
                bottomSheetState.draggableState.animateTo(bottomSheetState.currentValue)
            }
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .onSizeChanged {
                        // Any container resize recomputes the anchors together with the last known
                        // sheet height.
                        containerHeight.intValue = it.height
                        bottomSheetState.updateAnchors(containerHeight.intValue, sheetHeight.intValue)
                    },
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.BottomCenter)
                        .offset {
                            // The vertical offset is read from the draggable state during
                            // placement, so dragging moves the sheet without recomposing it.
                            // requireOffset throws if no offset has been set yet.
                            IntOffset(0, bottomSheetState.draggableState.requireOffset().roundToInt())
                        }
                        .anchoredDraggable(draggableState, Orientation.Vertical)
                        .nestedScroll(nestedScrollConnection)
                        .customShadow(ShadowColor, 8.dp, 16)
                        .background(backgroundColor, shape)
                        .padding(start = 8.dp, end = 8.dp, bottom = bottomPadding.dp),
                ) {
                    // wrapContentHeight lets the content report its own height, which becomes the
                    // sheet height used for the anchors.
                    Box(
                        modifier = Modifier
                            .wrapContentHeight()
                            .onSizeChanged {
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
            // Example: defaults 3 makes both title and subtitle null; defaults 2 keeps the title
            // and nulls only the subtitle; defaults 0 keeps both.
            val resolvedTitle: String? = if (defaults and 1 != 0) null else title
            val resolvedSubtitle: String? = if (defaults and 2 != 0) null else subtitle
            // navigator must be an OrderListActivity, or the cast throws ClassCastException. The
            // same activity also supplies resultLauncher for the call below.
            val activity = navigator as OrderListActivity
            OrderNavigator.openOrders(activity, resolvedTitle, resolvedSubtitle, orderType, activity.resultLauncher)
        }
        
        @JvmStatic
        fun toLatLng(info: LatLngInfo): LatLng {
            return LatLng(info.latitude, info.longitude)
        }
        
        /**
         * Draws an optional start icon, the text, and an optional end icon in a row that calls
         * onClick while enabled. Ripples are off in two ways: LocalRippleConfiguration is null for
         * this subtree and the clickable has no indication. The only press feedback is the alpha
         * change.
         */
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
            // isPressed follows the interaction source shared with the clickable. With highlighted
            // true, a held press dims the row to 0.6 alpha; with false, the row stays at 1.
            val isPressed = interactionSource.collectIsPressedAsState()
            CompositionLocalProvider(LocalRippleConfiguration provides null) {
                Row(
                    modifier = modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            enabled = enabled,
                            onClick = onClick,
                        )
                        .alpha(if (isPressed.value && highlighted) 0.6f else 1f),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icons have no content description. A null id leaves that side empty.
                    startIcon?.let { Icon(painterResource(it), contentDescription = null) }
                    Text(text = text, style = style.textStyle)
                    endIcon?.let { Icon(painterResource(it), contentDescription = null) }
                }
            }
        }
        
        /**
         * Builds RemoteViews for widget i from widgetState and pushes them. Initial, Unchanged and
         * null push the plain favourite_widget_layout unchanged. Content fills a four-item layout.
         * Each remaining state uses the shared error layout with its own title, footer text and
         * footer tap action.
         */
        @JvmStatic
        fun updateWidgetViews(context: Context, appWidgetManager: AppWidgetManager, i: Int, widgetState: FavouriteWidgetState?) {
            // Starting views, replaced by each branch that picks another layout.
            var views = RemoteViews(context.packageName, R.layout.favourite_widget_layout)
            when (widgetState) {
                is FavouriteWidgetState.Initial -> Unit
                is FavouriteWidgetState.Content -> {
                    views = RemoteViews(context.packageName, R.layout.four_item_widget_layout)
                    // The first slot uses getOrNull, so an empty list hands a null item instead of
                    // throwing. This call passes null as its last argument, while slots two and
                    // three pass ids.
                    FavouriteWidgetUtilKt.sendSmallWidgetUpdate(
                        context,
                        views,
                        widgetState.favourites?.getOrNull(0),
                        R.id.rootView1,
                        R.id.ratingContainer1,
                        R.id.imageView1,
                        R.id.favouriteTextTitle1,
                        R.id.favoriteTextVal1,
                        null,
                    )
                    // Slots two and three receive an item only when the list is long enough, and
                    // null otherwise. Example: two favourites fill slots one and two, and slot
                    // three gets null.
                    val count: Int? = widgetState.favourites?.size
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
                    // The refresh icon sends the ACTION_CONTENT_REFRESH broadcast, and the home
                    // icon opens favourites.
                    views.setOnClickPendingIntent(R.id.refreshIcon, FavouriteWidgetUtilKt.createSmallWidgetBroadcast(context, "ACTION_CONTENT_REFRESH"))
                    views.setOnClickPendingIntent(R.id.widgetHomeIcon, FavouriteWidgetUtilKt.createFavoritesPendingIntent(context))
                }
                is FavouriteWidgetState.Unavailable -> {
                    // The error states differ only in their strings and in what the footer does.
                    // Unavailable and WidgetUnavailable open the app home, Empty opens favourites,
                    // FetchFailed broadcasts ACTION_REFRESH, and AccountRequired broadcasts
                    // ACTION_CUSTOMER_ACCOUNT.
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
                    views.setOnClickPendingIntent(R.id.WidgetErrorFooterTitle, FavouriteWidgetUtilKt.createSmallWidgetBroadcast(context, "ACTION_REFRESH"))
                }
                is FavouriteWidgetState.AccountRequired -> {
                    views = RemoteViews(context.packageName, R.layout.widget_error_layout)
                    views.setTextViewText(R.id.WidgetErrorTitleTxt, context.getString(R.string.widget_my_account_title))
                    views.setTextViewText(R.id.WidgetErrorFooterTitle, context.getString(R.string.widget_my_account_sub_title))
                    views.setOnClickPendingIntent(R.id.WidgetErrorFooterTitle, FavouriteWidgetUtilKt.createSmallWidgetBroadcast(context, "ACTION_CUSTOMER_ACCOUNT"))
                }
                is FavouriteWidgetState.Unchanged -> Unit
                null -> Unit
            }
            // The method returns normally whether or not the push succeeds.
            try {
                appWidgetManager.updateAppWidget(i, views)
            } catch (e: Throwable) {
                // Update failures are ignored.
            }
        }

        /**
         * Two text fields, a question then its detail, sit in a scrolling column above a submit
         * button. Both texts live in remembered state local to this form and are read directly by
         * the submit action.
         */
        @JvmStatic
        @Composable
        fun FeedbackForm(
            update: (String, String) -> Unit,
            trackEvent: (String) -> Unit
        ) {

            val question = remember {
                mutableStateOf("")
            }

            val detail = remember {
                mutableStateOf("")
            }

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // imePadding comes before verticalScroll, so the column shrinks above the keyboard
                // and can still scroll to the focused field.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .imePadding()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 48.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.question_title),
                        style = Typography.Label.copy(color = AppColors.FormText)
                    )

                    // maxLines 24 only turns off singleLine in StyledTextField and does not cap
                    // the lines. The first field's keyboard shows Next, the second shows Done.
                    StyledTextField(
                        modifier = Modifier
                            .padding(top = 8.dp),
                        value = question.value,
                        enabled = true,
                        maxLines = 24,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                        onValueChange = { question.value = it }
                    )

                    Text(
                        text = stringResource(R.string.question_detail),
                        modifier = Modifier
                            .padding(top = 16.dp),
                        style = Typography.Label.copy(color = AppColors.FormText)
                    )

                    StyledTextField(
                        modifier = Modifier
                            .padding(top = 8.dp),
                        value = detail.value,
                        enabled = true,
                        maxLines = 24,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        onValueChange = { detail.value = it }
                    )
                }

                // One non-empty field is enough to enable submit. Example: question "Late" with an
                // empty detail sends the event "FeedBack,Late,", and commas typed into a field are
                // kept as they are. The event is tracked first, then update runs, and only then
                // are both fields cleared.
                SubmitButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp, bottom = 40.dp)
                        .navigationBarsPadding(),
                    // true while both fields are still empty
                    disabled = question.value.isEmpty() && detail.value.isEmpty(),
                    onClick = {
                        val log = "FeedBack,${question.value},${detail.value}"
                        trackEvent(log)
                        update(question.value, detail.value)
                        question.value = ""
                        detail.value = ""
                    }
                )
            }
        }

        /**
         * A panel below the status bar with a back arrow, shown only when showAllQuestions is
         * true, at top left and a close cross at top right. The question and details are centred
         * beneath them. The icons have no content description and call previousPage and onClose
         * directly.
         */
        @JvmStatic
        @Composable
        fun QuestionDetail(
            modifier: Modifier = Modifier,
            showAllQuestions: Boolean,
            question: String,
            details: String,
            previousPage: () -> Unit,
            onClose: () -> Unit
        ) {
            // The background comes before statusBarsPadding, so its colour also fills behind the
            // status bar. The 260.dp height is applied after the padding, so it measures only the
            // area below the status bar.
            Column(
                modifier = modifier
                    .background(AppColors.Surface, RectangleShape)
                    .statusBarsPadding()
                    .fillMaxWidth()
                    .height(260.dp)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentAlignment = Alignment.TopStart
                ) {
                    if (showAllQuestions) {
                        Image(
                            painter = painterResource(R.drawable.baseline_arrow_back_24),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 16.dp, top = 16.dp)
                                .clickable { previousPage() }
                                .align(Alignment.TopStart),
                            colorFilter = ColorFilter.tint(AppColors.Background)
                        )
                    }

                    Image(
                        painter = painterResource(R.drawable.baseline_close_24),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 16.dp, end = 16.dp)
                            .clickable { onClose() }
                            .align(Alignment.TopEnd),
                        colorFilter = ColorFilter.tint(AppColors.Background)
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(top = 16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = question,
                        modifier = Modifier
                            .padding(start = 40.dp, end = 40.dp, bottom = 8.dp),
                        style = Typography.Title.copy(color = AppColors.Primary)
                    )

                    Text(
                        text = details,
                        modifier = Modifier
                            .padding(start = 40.dp, top = 8.dp, end = 40.dp),
                        style = Typography.Body.copy(color = AppColors.Secondary)
                    )
                }
            }
        }

        /**
         * Reads four flows from the view model and shows one state, checked in this order. A
         * non-null favorite shows only a toast. Loading with no item shows a centred spinner.
         * fetchError shows a generic error text. An item shows its details with a pass-on button.
         * When none of these holds, nothing is drawn.
         */
        @JvmStatic
        @Composable
        fun DonationScreen(
            viewModel: DonationItemViewModel,
            onInventoryClick: (CharityItem) -> Unit,
            onBackPressed: () -> Unit
        ) {
            val context = LocalContext.current

            // collectAsState subscribes to each flow, and a new value recomposes the screen.
            val loading = viewModel.loading.collectAsState().value
            val item = viewModel.item.collectAsState().value
            val favorite = viewModel.favorite.collectAsState().value
            val fetchError = viewModel.fetchError.collectAsState().value

            // favorite is checked before loading and item, so while it stays non-null it hides the
            // item screen entirely.
            if (favorite != null) {
                Toast.makeText(
                    LocalContext.current,
                    stringResource(R.string.error_add_charity_favorites),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (loading && item == null) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            } else if (fetchError) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(stringResource(R.string.error_generic))
                }
            } else if (item != null) {
                Column(Modifier.fillMaxSize()) {
                    // Donating, favouriting and calling go through the view model or the call
                    // helper with the current context. The donate call also receives
                    // onBackPressed.
                    ItemDetailContent(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .testTag("DonationItem"),
                        item = item,
                        onDonate = { amount ->
                            viewModel.donate(item, amount, context, onBackPressed)
                        },
                        showCall = { phoneNumber ->
                            call(phoneNumber, context)
                        },
                        onInventoryClick = { onInventoryClick(item) },
                        onFavoriteClick = { viewModel.addFavorite() },
                        navigateBack = onBackPressed
                    )
                    // Declines the donation, so that another charity may collect it.
                    TextButton(onClick = { viewModel.passOn(context, onBackPressed) }, Modifier.fillMaxWidth(), enabled = item.itemsAvailable > 0) {
                        Text(stringResource(R.string.donation_pass_on))
                    }
                }

                // While a reload runs with an item already shown, a second spinner is emitted
                // after the column instead of replacing it.
                if (loading) {
                    CircularProgressIndicator()
                }
            }
        }

        /**
         * Builds a PRIMARY LabelStyle from style and colorScheme and forwards to showActionBanner
         * by position. isItemScheme fills enabled, backgroundColor fills the start icon id, and
         * icon fills the end icon id. highlighted is always true.
         */
        @JvmStatic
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

        /**
         * A card showing the user badge, when detail is present, followed by up to two lines of
         * text ending in an ellipsis. A null detail shows only an empty text.
         */
        @JvmStatic
        @Composable
        fun BadgeBanner(
            modifier: Modifier = Modifier,
            detail: UserBadgeBannerDetail? = null,
            onClick: () -> Unit,
        ) {
            // The text colour is opaque white, whatever the theme.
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
                        // detectTapGestures reports taps without a ripple or pressed state, unlike
                        // clickable.
                        detectTapGestures(onTap = { onClick() })
                    },
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = AppColors.badgeBackground),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The spacer is added even without a badge, so the text always starts 8.dp
                    // from the row's start.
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

        /**
         * A rounded button showing the back drawable tinted black. Its content description is the
         * fixed text "last_arrow_back_icon".
         */
        @JvmStatic
        @Composable
        fun IconButton(onClicked: () -> Unit) {
            val fontColor = Color.Black
            Button(
                onClick = { onClicked() },
                shape = RoundedCornerShape(44.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.buttonBackground),
            ) {
                androidx.compose.material3.Icon(
                    painter = painterResource(id = R.drawable.ic_back),
                    contentDescription = "last_arrow_back_icon",
                    tint = fontColor,
                )
            }
        }

        /**
         * An optional icon followed by the price text in one row. With no icon, the price starts
         * at the row's edge.
         */
        @JvmStatic
        @Composable
        fun PriceLabel(modifier: Modifier = Modifier, price: String, icon: Int? = null) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = modifier
            ) {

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

        /**
         * A 49.dp rounded row: the shop icon, the shop text filling the middle with an ellipsis,
         * and a flipped back arrow at the end. The whole row is clickable.
         */
        @JvmStatic
        @Composable
        fun ActionButton(
            modifier: Modifier = Modifier,
            shopText: Int,
            shopImage: Int,
            showProgress: Boolean = false,
            onClick: () -> Unit,
        ) {
            // The animatable is remembered once. showProgress only decides whether the background
            // reads the animatable's current value or the fixed action colour.
            val highlightColor = remember { Animatable(AppColors.actionBackground) }
            LaunchedEffect(Unit) {
                highlightColor.animateTo(AppColors.actionBackground)
            }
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
                // Color.Unspecified keeps the shop image in its own colours. The end arrow gets
                // the default icon tint.
                Icon(
                    painter = painterResource(id = shopImage),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(dimensionResource(id = 2131166134)),
                    tint = Color.Unspecified
                )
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
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_back_flipped),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(dimensionResource(id = 2131166134))
                )
            }
        }


        /**
         * One item card with a 6.dp shadow and 8.dp corners. Its content and click handling come
         * from BasicItemsCardLayout.
         */
        @JvmStatic
        @Composable
        fun ItemCard(
            item: BasicItem,
            onItemCardClicked: (BasicItem) -> Unit,
        ) {
            val context = LocalContext.current
            // A sold-out item is drawn at 0.7f; any other item is drawn at full alpha. The value
            // is passed on to BasicItemsCardLayout.
            val theCardAlpha = if (item.isSoldOut()) 0.7f else 1f
            // Only items typed FLASH_SALES are flagged as flash sales for the layout.
            val isFlashSale = item.itemType == ItemType.FLASH_SALES
            val theCardModifier = Modifier
                .padding(horizontal = 4.dp, vertical = 2.dp)
                .fillMaxWidth()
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

        /**
         * With null orders, shows an empty state whose link calls onClickEmpty. Otherwise shows a
         * header whose link calls onClick, then either pending orders or the latest completed
         * order. Each card passes its own order, plus the value the card reports, to onClickOrder.
         */
        @Composable
        @JvmStatic
        fun PendingOrdersSection(
            orders: ProfilePageResponse?,
            onClick: () -> Unit,
            onClickEmpty: () -> Unit,
            onClickOrder: (Order, Any?) -> Unit
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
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

                        // composed wraps a plain clickable, so this header link gets the standard
                        // ripple.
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

                    // The screen width in dp sets the card widths below.
                    val screenWidthDp = LocalConfiguration.current.screenWidthDp
                    // At most two pending orders, shown side by side in a horizontally scrolling row
                    val primaries = orders.pendingOrders
                        ?.sortedWith(compareBy<Order> { it.pickupInterval?.start })
                        ?.take(2)

                    // Orders are sorted by pickup start, and compareBy puts orders with no pickup
                    // interval or no start first. Only a null list falls back to the completed
                    // order; an empty list gives an empty row.
                    if (primaries != null) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .horizontalScroll(rememberScrollState())
                        ) {
                            // Example with two orders: each card is the screen width minus one
                            // dimension. The first card gets the outer start and inner end
                            // padding, the second the inner start and outer end padding. With one
                            // order, the card is the full screen width with outer padding on both
                            // sides.
                            primaries.forEach { order ->
                                val itemWidth =
                                    screenWidthDp.dp - if (primaries.size > 1) dimensionResource(2131166126) else 0.dp

                                val startPadding = if (primaries.indexOf(order) == 0)
                                    dimensionResource(2131166122) else dimensionResource(2131166127)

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
                        // Reached only when pendingOrders is null. If there is no completed order
                        // either, only the header remains.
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
                    // Both images are centred in the same box, so the second draws over the first.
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

                    // The underlined link fills the width and calls onClickEmpty with the standard
                    // ripple.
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

        /**
         * A SECONDARY-variant text row drawn through showActionBanner. highlighted is always true,
         * so a press dims the row to 0.6 alpha.
         */
        @Composable
        @JvmStatic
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

        /**
         * Example: displayValue "4.2" gives "4.2 / " followed by 5.0 as formatted by
         * RatingFormatter with 1 and 2. A missing rating leaves the part before the slash empty.
         */
        private fun averageOverallRatingLabel(rating: AverageOverallRating?): String {
            val value = rating?.displayValue ?: ""
            return value + " / " + RatingFormatter.formatNumber(5.0, 1, 2)
        }

        private fun positiveFeedbackReasons(reasons: List<String>?): List<String> {
            // Keeps at most the first three reasons in their given order. Null gives an empty
            // list.
            return reasons?.take(3) ?: emptyList()
        }

        // Counts that are missing or not positive are shown as 1.
        @Composable
        private fun buildRatingSummary(rating: AverageOverallRating?): String {
            // Example: ratingCount 0 and monthCount 6 pass "1" and "6" to the string resource.
            // Null counts also pass "1".
            val ratings = rating?.ratingCount?.takeIf { it > 0 } ?: 1
            val months = rating?.monthCount?.takeIf { it > 0 } ?: 1
            return stringResource(2132018222, ratings.toString(), months.toString())
        }

        /**
         * Shows the ratings block for a flash-sales item. The heading appears when either a rating
         * or reasons exist. The rating row and divider appear only for a rating, and the reasons
         * list and summary caption only for reasons. With neither, only the padded, empty column
         * remains.
         */
        @Composable
        @JvmStatic
        public fun ItemRatings(
            modifier: Modifier = Modifier,
            item: FlashSalesItem,
        ) {
            Column(
                modifier = modifier.padding(top = 16.dp, bottom = 10.dp).fillMaxWidth().wrapContentSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // isNotNullOrEmpty is false for a null list, so an item without reasons skips
                // every reasons block.
                if (item.information.averageOverallRating?.rating != null || item.information.positiveRatingReasons.isNotNullOrEmpty()) {
                    Text(
                        text = stringResource(2132018227),
                        modifier = Modifier.padding(start = 4.dp).wrapContentSize(),
                        color = AppColors.textPrimary,
                        style = Typography.heading,
                    )
                }
                if (item.information.averageOverallRating?.rating != null) {
                    Row(
                        modifier = Modifier.padding(top = 12.dp, bottom = 16.dp).wrapContentSize(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(2131231272),
                            contentDescription = null,
                            modifier = Modifier.width(40.dp).height(40.dp),
                        )
                        Text(
                            text = averageOverallRatingLabel(item.information.averageOverallRating),
                            modifier = Modifier.padding(start = 4.dp).wrapContentSize(),
                            color = AppColors.textPrimary,
                            style = Typography.ratingValue,
                        )
                    }
                    AppDivider(
                        modifier = Modifier.padding(horizontal = 56.dp),
                        color = AppColors.divider,
                    )
                }
                if (item.information.positiveRatingReasons.isNotNullOrEmpty()) {
                    Text(
                        text = stringResource(2132018228),
                        modifier = Modifier.padding(top = 16.dp).wrapContentSize(),
                        color = AppColors.primary,
                        style = Typography.heading,
                    )
                    Column(
                        modifier = Modifier.wrapContentSize(),
                    ) {
                        // Reasons are matched after uppercasing with the default locale, so letter
                        // case in the data does not matter. The three reasons are taken before
                        // matching, so an unrecognised one still uses up a place and draws
                        // nothing.
                        positiveFeedbackReasons(item.information.positiveRatingReasons).forEach { reason ->
                            when (reason.uppercase(Locale.getDefault())) {
                                "POSITIVE_FEEDBACK_DELICIOUS_FOOD" -> {
                                    PositiveFeedbackItem(
                                        iconRes = 2131231146,
                                        text = stringResource(2132018218),
                                    )
                                }
                                "POSITIVE_FEEDBACK_FRIENDLY_STAFF" -> {
                                    PositiveFeedbackItem(
                                        iconRes = 2131231151,
                                        text = stringResource(2132018223),
                                    )
                                }
                                "POSITIVE_FEEDBACK_GREAT_QUANTITY" -> {
                                    PositiveFeedbackItem(
                                        iconRes = 2131231147,
                                        text = stringResource(2132018217),
                                    )
                                }
                                "POSITIVE_FEEDBACK_GREAT_VALUE" -> {
                                    PositiveFeedbackItem(
                                        iconRes = 2131231148,
                                        text = stringResource(2132018229),
                                    )
                                }
                                "POSITIVE_FEEDBACK_GREAT_VARIETY" -> {
                                    PositiveFeedbackItem(
                                        iconRes = 2131231149,
                                        text = stringResource(2132018230),
                                    )
                                }
                                "POSITIVE_FEEDBACK_QUICK_COLLECTION" -> {
                                    PositiveFeedbackItem(
                                        iconRes = 2131231150,
                                        text = stringResource(2132018226),
                                    )
                                }
                            }
                        }
                    }
                    // The summary caption sits inside the reasons branch, so a rating without
                    // reasons shows no summary.
                    Text(
                        text = buildRatingSummary(item.information.averageOverallRating),
                        modifier = Modifier.padding(top = 16.dp, bottom = 10.dp).wrapContentSize(),
                        color = AppColors.textSecondary,
                        style = Typography.caption,
                    )
                }
            }
        }

        /**
         * A Scaffold with the referral top bar above HowItWorksContent. The value returned by
         * HowItWorksContent(...) is invoked with the Scaffold's content padding, so the content
         * sits below the bar.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        public fun ReferralScreen(
            onInviteClicked: () -> Unit,
            onTermsClicked: () -> Unit,
            onNotificationClicked: () -> Unit,
            onBackPressed: () -> Unit,
        ) {
            val scrollBehavior = T2_2.b()
            Scaffold(
                modifier = Modifier.fillMaxSize().nestedScroll(scrollBehavior.a(), null),
                topBar = {
                    ReferralTopBar(onBackPressed)
                },
            ) {
                HowItWorksContent(onInviteClicked, onTermsClicked, onNotificationClicked, 1)(it)
            }
        }

        /**
         * Opens a modal sheet holding ReasonsGrid with the saved and available methods. onDismiss
         * serves both the sheet's dismiss request and the grid, and each selection is forwarded to
         * selectedMethod.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun PaymentMethodSheet(
            sheetState: SheetState,
            savedMethods: List<PaymentMethod>,
            availableMethods: List<PaymentMethod>,
            selectedMethod: (PaymentMethod) -> Unit,
            onDismiss: () -> Unit,
            margins: Margins
        ) {
            // Density is read in this composition and passed down to the grid.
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
    }


    /**
     * primaryAccessor and secondaryAccessor differ only in the index, 1 here and 0 below, that
     * they pass to Accessor along with this writer. Each call creates a new Accessor.
     */
    open fun secondaryAccessor(): Accessor {
        return Accessor(this, 1)
    }

    /**
     * The margin, in modules, that encode uses when the hints carry no MARGIN. Subclasses may
     * override it.
     */
    open fun getDefaultMargin(): Int {
        return 10
    }

    open fun primaryAccessor(): Accessor {
        return Accessor(this, 0)
    }

    /**
     * Implements Writer.encode. The abstract encode(contents) supplies one boolean per module, and
     * each true module becomes a bar spanning the full height. The format argument is not read
     * here.
     */
    override fun encode(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<EncodeHintType, *>?
    ): BitMatrix {
        // Empty contents and negative sizes are rejected with IllegalArgumentException before
        // anything is encoded. A zero width or height is allowed and widened below.
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        if (width < 0 || height < 0) {
            throw IllegalArgumentException("Negative size is not allowed. Input: " + width + "x" + height)
        }
        var sidesMargin = getDefaultMargin()
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                // The MARGIN hint is read through toString, so an Integer or a numeric String both
                // work. Any other text throws NumberFormatException.
                sidesMargin = Integer.parseInt(hints[EncodeHintType.MARGIN]!!.toString())
            }
        }
        val code = encode(contents)
        val inputWidth = code.size
        // The margin is added once as a total, not on each side. leftPadding later splits the
        // leftover space evenly between the two sides.
        val fullWidth = sidesMargin + inputWidth
        val outputWidth = max(width, fullWidth)
        // A height below 1 gives a matrix one pixel high.
        val outputHeight = max(1, height)
        // Example: 67 modules, margin 10, width 200. fullWidth is 77, outputWidth is 200, multiple
        // is 200/77 = 2, and leftPadding is (200 - 134)/2 = 33, so the bars cover x from 33 to
        // 166. With width 50, the output widens to 77, multiple is 1 and leftPadding is 5.
        val multiple = outputWidth / fullWidth
        var leftPadding = (outputWidth - inputWidth * multiple) / 2
        val output = BitMatrix(outputWidth, outputHeight)
        // Each set module becomes a full-height bar `multiple` pixels wide
        var inputX = 0
        while (inputX < inputWidth) {
            if (code[inputX]) {
                // Marks a block multiple pixels wide and the full height. False modules stay unset
                // but still advance leftPadding.
                output.setRegion(leftPadding, 0, multiple, outputHeight)
            }
            inputX++
            leftPadding += multiple
        }
        return output
    }

    abstract fun apply(target: Target, value: Any?)

    /**
     * Must return one entry per module. Its size becomes inputWidth in encode, so an empty array
     * leaves a matrix with no bars.
     */
    abstract fun encode(contents: String): BooleanArray

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    abstract fun createInstance(type: Class<*>): Any?
}
