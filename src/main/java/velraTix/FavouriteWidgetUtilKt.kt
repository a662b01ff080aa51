/*
 * Builds the content of the small and large favourites home-screen widgets and holds assorted app
 * helpers for prices, distances, dialogs, animations and the Facebook SDK. updateWidget picks a
 * layout for each result type. For offers it calls bindLargeWidgetItem once per slot, which sets
 * texts and tap targets at once and starts asynchronous image loads whose bitmaps reach the widget
 * later through WidgetImageTarget. The Parcel writers share one framing scheme: beginParcelSection
 * must run before a field's data is written and endParcelSection after it, so the length
 * placeholder can be filled in. State shared across calls includes the debugEnabled flag, the
 * NumberFormats.formatCache formatter cache and the feature map kept in y8.D_2.b.
 */
package velraTix

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Base64
import android.view.View
import android.webkit.URLUtil
import android.widget.RemoteViews
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Popup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import buttons.StaticDropdownMetadata
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.app.tgtg.R
import com.app.tgtg.favWidget.FavouritesLargeWidget
import com.app.tgtg.favWidget.FavouritesSmallWidget
import com.app.tgtg.model.remote.item.ItemTagInfo
import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.widgets.response.FavouriteWidgetItem
import com.facebook.FacebookException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.TaskCompletionSource
import components.DropdownAnchor
import components.HapticMarker
import components.ImageCallback
import app.ui.AppColors
import designsystem.ColorTokens
import designsystem.DisplayType
import app.ui.Typography
import dialogs.ConfirmationDialog
import distance.KilometersDistance
import distance.MilesDistance
import format.DecimalFormatter
import itemlist.ItemListViewModel
import java.io.File
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.security.MessageDigest
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import org.json.JSONArray
import settings.UserSettings
import logging.Logger as Timber
import utils.CurrencyFormatKey
import app.common.DateUtils2
import app.common.DimensionUtils
import utils.NumberFormats
import widget.AuthenticationResult
import widget.Banner
import widget.BannerData
import widget.CompletionResult
import widget.Failure
import widget.ResultHolder
import widget.ResultHolder1
import widget.ResultHolder2
import widget.WidgetImageTarget

@JvmField
var debugEnabled: Boolean = false

/**
 * Both callbacks default to doing nothing, so a subclass overrides only the outcome it handles;
 * createProxy also loads its proxies through this class's class loader.
 */
abstract class ResultCallback {
  open fun onError(errorCode: Int, errString: CharSequence) {}

  open fun onSucceeded(result: s.t_2) {}
}

/**
 * Accepts a verifier only when it is non-empty, 43 to 128 characters long and made solely of
 * letters, digits and the marks - . _ ~. For example, a 42-character string returns false, and so
 * does a string holding a space or a '+'.
 */
fun isValidCodeVerifier(codeVerifier: String?): Boolean {
  if (codeVerifier == null || codeVerifier.isEmpty()) {
    return false
  }

  val isCorrectLength = codeVerifier.length in 43..128

  val rfc7636Pattern = "^[-._~A-Za-z0-9]+$"

  // The pattern is anchored at both ends, so contains() succeeds here only when the whole string
  // matches, not when some substring does.
  return isCorrectLength && codeVerifier.contains(rfc7636Pattern.toRegex())
}

/**
 * Turns a kilometre value into the display unit. In imperial mode it multiplies by 0.621371 to get
 * miles; otherwise it keeps kilometres. Either way the result is capped at that unit's MAX
 * distance, so 10.0 becomes 6.21371 in imperial mode unless MilesDistance.MAX is lower.
 */
fun toDisplayDistance(distance: Double): Double {
  return if (isImperialUnits()) {
    (distance * 0.621371).coerceAtMost(maximumValue = MilesDistance.MAX.value)
  } else {
    (distance).coerceAtMost(maximumValue = KilometersDistance.MAX.value)
  }
}

/**
 * Offers a private file to another app through a FileProvider content URI and returns whether an
 * activity could take it; false means nothing was started.
 */
fun Activity.openFileWithIntent(file: File, mimeType: String?): Boolean {
  // The package name is passed as the authority, so the FileProvider must be registered under that
  // same authority, or getUriForFile throws IllegalArgumentException.
  val uri = FileProvider.getUriForFile(
    this,
    applicationContext.packageName,
    file
  )

  val openIntent = Intent(Intent.ACTION_VIEW).apply {
    setDataAndType(uri, mimeType)
    // Assigning flags replaces any earlier ones and leaves only the read grant, which lets the
    // receiving app read this URI without its own file permission.
    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
  }

  // The activity is resolved first because startActivity throws ActivityNotFoundException when no
  // app handles the MIME type.
  return if (openIntent.resolveActivity(packageManager) != null) {
    startActivity(openIntent)
    true
  } else {
    false
  }
}


/**
 * Starts an asynchronous Coil request that loads the image at w by h pixels. The call returns at
 * once. The bitmap reaches the widget later through WidgetImageTarget, which receives the widget
 * component, the RemoteViews and the image view id.
 */
fun loadWidgetImage(
  context: Context,
  remoteViews: RemoteViews,
  thisWidget: ComponentName,
  imageId: Int,
  imageUrl: String,
  w: Int,
  h: Int
) {
  val imageLoader = context.imageLoader

  val request = ImageRequest.Builder(context)
    .data(imageUrl)
    .target(WidgetImageTarget(context, thisWidget, remoteViews, imageId))
    .size(w, h)
    .build()

  imageLoader.enqueue(request)
}

/**
 * Matches loadWidgetImage except that a circle crop is applied inside the request, before the
 * target receives the bitmap; the widget binders use it for store logos.
 */
fun loadWidgetImageRounded(
  context: Context,
  remoteViews: RemoteViews,
  thisWidget: ComponentName,
  imageId: Int,
  imageUrl: String,
  w: Int,
  h: Int
) {
  val imageLoader = context.imageLoader

  val request = ImageRequest.Builder(context)
    .data(imageUrl)
    .target(WidgetImageTarget(context, thisWidget, remoteViews, imageId))
    .transformations(CircleCropTransformation())
    .size(w, h)
    .build()

  imageLoader.enqueue(request)
}

/**
 * Fills one offer slot of the small widget. A non-null offer shows the container and hides the
 * optional placeholder. It then sets the cover and logo, the day label and the pickup window, and
 * makes the container open the item. A null offer hides the container; if a placeholder id is
 * given, the placeholder is shown with a tap that opens the widget home link.
 */
fun bindSmallWidgetItem(
  context: Context,
  remoteViews: RemoteViews,
  offer: FavouriteWidgetItem?,
  offerImageId: Int,
  offerLogoId: Int,
  offerPickupDateId: Int,
  offerPickupTimeId: Int,
  offerContainerId: Int,
  placeholderViewId: Int?
) {
  if (offer != null) {
    remoteViews.setViewVisibility(offerContainerId, View.VISIBLE)
    placeholderViewId?.let {
      remoteViews.setViewVisibility(placeholderViewId, View.GONE)
    }

    val coverUrl = offer.coverPicture.currentUrl
    // A missing cover URL gets a local placeholder drawn at the same 94 by 88 size the remote
    // image would use, so the slot keeps its shape. Otherwise the image arrives asynchronously.
    if (DimensionUtils.isMissing(coverUrl)) {
      remoteViews.setImageViewBitmap(
        offerImageId,
        drawableToBitmap(context, R.drawable.widget_placeholder, DimensionUtils.toPx(94), DimensionUtils.toPx(88))
      )
    } else {
      // The component names the small widget provider, so the later image update is addressed to
      // the small widget and not to the large one.
      loadWidgetImage(
        context,
        remoteViews,
        ComponentName(context, FavouritesSmallWidget::class.java),
        offerImageId,
        coverUrl!!,
        DimensionUtils.toPx(94),
        DimensionUtils.toPx(88)
      )
    }

    val logoUrl = offer.logoPicture.currentUrl
    // Logos use the same rule at 40 by 40: a local placeholder when the URL is missing, otherwise
    // a circle-cropped remote load.
    if (DimensionUtils.isMissing(logoUrl)) {
      remoteViews.setImageViewBitmap(
        offerLogoId,
        drawableToBitmap(context, R.drawable.ivy_store_placeholder, DimensionUtils.toPx(40), DimensionUtils.toPx(40))
      )
    } else {
      loadWidgetImageRounded(
        context,
        remoteViews,
        ComponentName(context, FavouritesSmallWidget::class.java),
        offerLogoId,
        logoUrl!!,
        DimensionUtils.toPx(40),
        DimensionUtils.toPx(40)
      )
    }

    // The time view gets the day label from formatPickupInterval (tomorrow, today or a formatted
    // day). The date view gets DateUtils2.formatPickupWindow over the whole pickup interval.
    remoteViews.setTextViewText(
      offerPickupTimeId,
      formatPickupInterval(context, offer)
    )
    remoteViews.setTextViewText(
      offerPickupDateId,
      DateUtils2.formatPickupWindow(context, offer.pickupInterval)
    )

    // The PendingIntent's data URI contains the item id, so different items get distinct
    // PendingIntents even though they all use request code 0.
    remoteViews.setOnClickPendingIntent(
      offerContainerId,
      createItemPendingIntent(context, offer.itemId)
    )
  } else {
    remoteViews.setViewVisibility(offerContainerId, View.GONE)
    placeholderViewId?.let {
      remoteViews.setViewVisibility(placeholderViewId, View.VISIBLE)
      remoteViews.setOnClickPendingIntent(
        placeholderViewId,
        createWidgetHomeIntent(context)
      )
    }
  }
}

/**
 * The large-widget counterpart of bindSmallWidgetItem. It also writes a title and a description,
 * and it draws the cover at 304 by 88. The null-offer path is the same: hide the container, show
 * the placeholder if one is given and link it to the widget home.
 */
fun bindLargeWidgetItem(
  context: Context,
  remoteViews: RemoteViews,
  offer: FavouriteWidgetItem?,
  offerImageId: Int,
  offerLogoId: Int,
  offerTitleId: Int,
  offerDescriptionId: Int,
  offerPickupDateId: Int,
  offerPickupTimeId: Int,
  offerContainerId: Int,
  placeholderViewId: Int?
) {
  if (offer != null) {
    remoteViews.setViewVisibility(offerContainerId, View.VISIBLE)
    placeholderViewId?.let {
      remoteViews.setViewVisibility(placeholderViewId, View.GONE)
    }

    val url1 = offer.coverPicture.currentUrl
    if (DimensionUtils.isMissing(url1)) {
      remoteViews.setImageViewBitmap(
        offerImageId,
        drawableToBitmap(context, R.drawable.widget_placeholder, DimensionUtils.toPx(304), DimensionUtils.toPx(88))
      )
    } else {
      // Image updates are addressed to the large widget provider, matching the RemoteViews this
      // slot belongs to.
      loadWidgetImage(
        context,
        remoteViews,
        ComponentName(context, FavouritesLargeWidget::class.java),
        offerImageId,
        url1!!,
        DimensionUtils.toPx(304),
        DimensionUtils.toPx(88)
      )
    }

    val url2 = offer.logoPicture.currentUrl
    if (DimensionUtils.isMissing(url2)) {
      remoteViews.setImageViewBitmap(
        offerLogoId,
        drawableToBitmap(context, R.drawable.ivy_store_placeholder, DimensionUtils.toPx(40), DimensionUtils.toPx(40))
      )
    } else {
      loadWidgetImageRounded(
        context,
        remoteViews,
        ComponentName(context, FavouritesLargeWidget::class.java),
        offerLogoId,
        url2!!,
        DimensionUtils.toPx(40),
        DimensionUtils.toPx(40)
      )
    }

    remoteViews.setTextViewText(
      offerTitleId,
      offer.getStoreNameAndBranch()
    )
    // Falls back to the unavailable text when the item name is null, empty or equal to the store
    // name. A store "Bakery" offering an item "Bakery" therefore shows the fallback instead of
    // repeating the name.
    remoteViews.setTextViewText(
      offerDescriptionId,
      if (offer.itemName.isNullOrEmpty() || offer.storeName == offer.itemName) {
        context.getString(R.string.fav_widget_offer_title_unavailable)
      } else {
        offer.itemName
      }
    )

    remoteViews.setTextViewText(
      offerPickupTimeId,
      formatPickupInterval(context, offer)
    )

    remoteViews.setTextViewText(
      offerPickupDateId,
      DateUtils2.formatPickupWindow(context, offer.pickupInterval)
    )

    remoteViews.setOnClickPendingIntent(
      offerContainerId,
      createItemPendingIntent(context, offer.itemId)
    )
  } else {
    remoteViews.setViewVisibility(offerContainerId, View.GONE)
    placeholderViewId?.let {
      remoteViews.setViewVisibility(placeholderViewId, View.VISIBLE)
      remoteViews.setOnClickPendingIntent(
        placeholderViewId,
        createWidgetHomeIntent(context)
      )
    }
  }
}

/**
 * Parses the date string, formats it as a time and inserts that text into the fav_widget_time
 * pattern. The pattern needs a placeholder that accepts a string, or String.format throws.
 */
fun setFormattedTextView(context: Context, remoteViews: RemoteViews, viewId: Int, date: String?) {
  val timePattern = context.getString(R.string.fav_widget_time)
  val formattedTime = DateUtils2.formatTime(context, DateUtils2.parseDate(date))

  remoteViews.setTextViewText(
    viewId,
    String.format(timePattern, formattedTime)
  )
}

/**
 * Completes the task from a Play services Status: success passes arg as the result, and any other
 * status becomes the exception built by ApiExceptionUtil.fromStatus. A TaskCompletionSource can be
 * completed only once, so a second call with the same handler throws IllegalStateException.
 */
fun resolveStatusResult(status: Status, arg: Any?, handler: TaskCompletionSource<Any?>) {
  if (status.isSuccess) {
    handler.setResult(arg)
  } else {
    handler.setException(ApiExceptionUtil.fromStatus(status))
  }
}

/**
 * Reads a single attribute from the platform Animation_Activity style and returns its resource id,
 * or -1 when the style does not define it.
 */
fun Context.windowAnimations(attr: Int): Int {
  return this.obtainStyledAttributes(
    android.R.style.Animation_Activity,
    intArrayOf(attr)
  ).run {
    val anim = getResourceId(0, -1)
    // The id is read before recycle, because a TypedArray must not be used after it is recycled.
    recycle()
    anim
  }
}

/**
 * Maps 0, 1 and 2 to their names; any other value, such as 5, yields "Invalid(value=5)".
 */
fun Int.modeToString() = when {
  isSameValue(0) -> "Blocking"
  isSameValue(1) -> "Optional"
  isSameValue(2) -> "Async"
  else -> "Invalid(value=$this)"
}

/**
 * Null-safe equality. The identity check makes two nulls equal, and equals runs only on a non-null
 * receiver, so null compared with a non-null value is false.
 */
fun Any?.objectsEqual(other: Any?): Boolean {
  return this === other || (this != null && this == other)
}

fun Int.isSameValue(value: Int): Boolean {
  return this == value
}

// Writes the field header with a length placeholder and returns the position where the field data starts
fun Parcel.beginParcelSection(fieldId: Int) = apply {
  // Setting all upper 16 bits marks a header whose length follows in the next int. That int is
  // written as 0 here and patched by endParcelSection. The field id occupies only the low 16 bits,
  // so it must be at most 0xffff.
  writeInt(fieldId or 0xffff0000.toInt())
  writeInt(0)
}.dataPosition()

/**
 * Packs a known small length into the header itself, with the length in the upper 16 bits and the
 * field id in the lower ones; field 2 with length 4 gives 0x00040002.
 */
fun Parcel.writeIntWithShift(fieldId: Int, value: Int) {
  writeInt(fieldId or (value shl 16))
}

// Fills in the length placeholder written by beginParcelSection
fun Parcel.endParcelSection(startPosition: Int) {
  // startPosition is just past the placeholder, which therefore sits 4 bytes earlier. If data runs
  // from 8 to 20, the value 12 is written at position 4, and the position then returns to 20 so
  // later writes append.
  val endPosition = dataPosition()

  setDataPosition(startPosition - 4)
  writeInt(endPosition - startPosition)
  setDataPosition(endPosition)
}

fun Parcel.writeStrongBinder(fieldId: Int, binder: IBinder?) {
  // Each framed writer here skips a null value entirely, so the field is absent from the parcel
  // instead of being written empty.
  if (binder == null) return
  val start = beginParcelSection(fieldId)
  // With one argument this resolves to Parcel's own method, not this extension, so the section
  // wraps the ordinary binder encoding; the same holds for the other single-argument calls below.
  writeStrongBinder(binder)
  endParcelSection(start)
}

fun Parcel.writeString(fieldId: Int, string: String?) {
  if (string == null) return
  val start = beginParcelSection(fieldId)
  writeString(string)
  endParcelSection(start)
}

fun Parcel.writeStringArray(fieldId: Int, array: Array<String>?) {
  if (array == null) return
  val start = beginParcelSection(fieldId)
  writeStringArray(array)
  endParcelSection(start)
}

fun Parcel.writeParcelable(
  fieldId: Int,
  parcelable: Parcelable?,
  flags: Int
) {
  if (parcelable == null) return
  val start = beginParcelSection(fieldId)
  parcelable.writeToParcel(this, flags)
  endParcelSection(start)
}

fun Parcel.writeBundle(fieldId: Int, bundle: Bundle?) {
  if (bundle == null) return
  val start = beginParcelSection(fieldId)
  writeBundle(bundle)
  endParcelSection(start)
}

/**
 * A float has a fixed 4-byte size, so it uses the compact header with the length inside, not the
 * placeholder scheme.
 */
fun Parcel.writeFloat(fieldId: Int, value: Float?) {
  if (value == null) return
  writeIntWithShift(fieldId, 4)
  writeFloat(value)
}

/**
 * Writes the count and then each value, so a list [7, 9] puts 12 bytes inside the section.
 */
fun Parcel.writeIntList(fieldId: Int, list: ArrayList<Int>?) {
  if (list == null) return
  val start = beginParcelSection(fieldId)
  val size = list.size
  writeInt(size)
  for (i in 0 until size) {
    writeInt(list[i])
  }
  endParcelSection(startPosition = start)
}

fun Parcel.writeIntArray(fieldId: Int, array: IntArray?) {
  if (array == null) return
  val start = beginParcelSection(fieldId)
  writeIntArray(array)
  endParcelSection(start)
}

fun Parcel.writeStringList(fieldId: Int, list: List<String>?) {
  if (list == null) return
  val start = beginParcelSection(fieldId)
  writeStringList(list)
  endParcelSection(startPosition = start)
}

fun Parcel.writeByteArray(fieldId: Int, array: ByteArray?) {
  if (array == null) return
  val start = beginParcelSection(fieldId)
  writeByteArray(array)
  endParcelSection(start)
}

/**
 * Inside the section it writes the element count. Each element then gets either 0 for null, or a
 * length int followed by that element's own parcel data. Flags are passed through to every
 * element's writeToParcel.
 */
fun <T : Parcelable> Parcel.writeParcelableArray(
  fieldId: Int,
  list: Array<T?>?,
  flags: Int
) {
  if (list == null) return
  val start = beginParcelSection(fieldId)
  writeInt(list.size)
  list.forEach { parcelable ->
    if (parcelable == null) {
      writeInt(0)
    } else {
      // The slot is written as 1 first and later overwritten with the content size, so the final
      // parcel never keeps the 1.
      val lengthPos = dataPosition().also { writeInt(1) }
      val contentPos = dataPosition()
      parcelable.writeToParcel(this, flags)
      val endPos = dataPosition()
      // Seeks back to the length slot, stores the byte count of this element's data, then returns
      // to the end so the next element follows it.
      setDataPosition(lengthPos)
      writeInt(endPos - contentPos)
      setDataPosition(endPos)
    }
  }
  endParcelSection(startPosition = start)
}

/**
 * Uses the same layout as writeParcelableArray, but elements are always written with flags 0.
 */
fun <T : Parcelable> Parcel.writeParcelableList(
  fieldId: Int,
  list: List<T?>?
) {
  if (list == null) return
  val start = beginParcelSection(fieldId)
  writeInt(list.size)
  list.forEach { parcelable ->
    if (parcelable == null) {
      writeInt(0)
    } else {
      val lengthPos = dataPosition().also { writeInt(1) }
      val contentPos = dataPosition()
      parcelable.writeToParcel(this, 0)
      val endPos = dataPosition()
      setDataPosition(lengthPos)
      writeInt(endPos - contentPos)
      setDataPosition(endPos)
    }
  }
  endParcelSection(startPosition = start)
}

@Composable
fun RemoteImage(
  modifier: Modifier = Modifier,
  source: String,
  hapticMarkers: List<HapticMarker>?,
  iterations: Int = 1
) {
  // A valid URL is loaded over the network, and anything else is treated as an asset path. The
  // composition loads asynchronously, so nothing is drawn until it arrives.
  val compositionSpec = if (URLUtil.isValidUrl(source)) {
    LottieCompositionSpec.Url(source)
  } else {
    LottieCompositionSpec.Asset(source)
  }

  val composition = rememberLottieComposition(compositionSpec)

  // 0 means repeat forever
  val progress = animateLottieCompositionAsState(
    composition.value,
    iterations = if (iterations == 0) Int.MAX_VALUE else iterations
  )

  // Progress is passed as a lambda, so each frame reads the current value without recomposing this
  // function.
  LottieAnimation(
    composition.value,
    { progress.progress },
    modifier
  )

  // Haptics need API 26 or higher and a non-null marker list; otherwise the animation plays
  // without vibration.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && hapticMarkers != null) {
    triggerHapticsAtProgress(
      composition.value,
      progress.value,
      hapticMarkers
    )
  }
}

/**
 * Runs on every recomposition with the latest progress. Each named marker in the composition
 * becomes a start and end fraction: a marker at frame 30 lasting 15 frames in a 60-frame
 * composition spans 0.5 to 0.75. A matching HapticMarker vibrates when progress first passes the
 * start, and the vibrator is cancelled once the end is passed.
 */
@Composable
fun triggerHapticsAtProgress(
  composition: LottieComposition?,
  progress: Float,
  list: List<HapticMarker>
) {
  // Kept across recompositions so that a drop in progress, as when a loop restarts, can be
  // noticed.
  val previousProgress = remember { mutableFloatStateOf(0f) }
  val imageCallbacks = ArrayList<ImageCallback>()

  val context = LocalContext.current
  // From API 31 the vibrator comes from VibratorManager; older versions use the deprecated
  // VIBRATOR_SERVICE.
  val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
    val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
    vibratorManager.defaultVibrator
  } else {
    @Suppress("DEPRECATION") val vibratorManager = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    vibratorManager
  }

  if (composition != null) {
    val markers = composition.markers
    if (markers != null) {
      for (marker in markers) {
        val name = marker.name
        val startProgress = marker.startFrame / composition.endFrame
        val endProgress = (marker.startFrame + marker.durationFrames) / composition.endFrame
        val startHaptics: () -> Unit = {}
        val endHaptics: () -> Unit = {}
        val imageCallback = remember(name, startProgress, endProgress, false, false, startHaptics, endHaptics) {
          ImageCallback(name, startProgress, endProgress, false, false, startHaptics, endHaptics)
        }
        imageCallbacks.add(imageCallback)
      }
    }
  }

  // Matching is a case-insensitive substring test: a HapticMarker named "tap" matches a
  // composition marker named "Button_TAP_1". When several match, the last one in the list sets the
  // start action.
  imageCallbacks.forEach { imageCallback ->
    list.forEach { marker ->
      if (imageCallback.name.lowercase(Locale.getDefault())
          .contains(marker.name.lowercase(Locale.getDefault()))
      ) {
        imageCallback.startHaptics = { marker.vibrate(vibrator) }
      }
    }
    // Every callback, matched or not, cancels the vibrator once its end is passed.
    imageCallback.endHaptics = { vibrator.cancel() }
  }

  imageCallbacks.forEach { imageCallback ->
    if (!imageCallback.start && (progress > imageCallback.startProgress)) {
      imageCallback.startHaptics()
      imageCallback.start = true
    }
    if (!imageCallback.end && (progress > imageCallback.endProgress)) {
      imageCallback.endHaptics()
      imageCallback.end = true
    }
    // When progress falls below the previous value, start is cleared so the start action can fire
    // again on the next pass; end is not cleared here.
    if (progress < previousProgress.floatValue) {
      imageCallback.start = false
    }
  }

  previousProgress.floatValue = progress
}

@Composable
fun PriceDialog(
  modifier: Modifier = Modifier,
  price: Price?,
  formattedPrice: String?,
  showDialog: Boolean = false,
  textColor: String?,
  onDismiss: () -> Unit
) {
  // Taps outside do not close the dialog; any other dismiss request, such as the back button, goes
  // to onDismiss. Every argument is handed unchanged to PriceDialogContent.
  Dialog(
    onDismissRequest = { onDismiss() },
    properties = DialogProperties(dismissOnClickOutside = false),
    content = { PriceDialogContent(modifier, onDismiss, showDialog, price, formattedPrice, textColor) }
  )
}

@Composable
fun DismissIconButton(onDismiss: () -> Unit) {
  // A dialog holding only the close button, which calls onDismiss; taps outside are ignored, as in
  // PriceDialog.
  Dialog(
    onDismissRequest = { onDismiss() },
    properties = DialogProperties(dismissOnClickOutside = false),
    content = { Dismiss_Button(iconPainterResId = R.drawable.close_regular) { onDismiss() } }
  )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ItemListScreen(
  viewModel: ItemListViewModel,
  onBackPressed: () -> Unit,
  onItemClick: (String) -> Unit,
  onLoggedOut: () -> Unit
) {
  // A pinned top bar behaviour, wired into the Scaffold through nestedScroll so scrolling in the
  // content reaches it.
  val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
  // ItemListContent receives this flag, so it can open the logout dialog, while this function
  // draws the dialog above the Scaffold.
  val showLogoutDialog = remember { mutableStateOf(false) }

  Scaffold(
    modifier = Modifier
      .fillMaxSize()
      .nestedScroll(scrollBehavior.nestedScrollConnection),
    topBar = { ItemListTopBar(onBackPressed) },
    content = { paddingValues -> ItemListContent(paddingValues, onItemClick, viewModel, showLogoutDialog) }
  )

  if (showLogoutDialog.value) {
    // On confirm, the view model logs out, the dialog closes and onLoggedOut runs, in that order;
    // dismissing only closes it.
    ConfirmationDialog(
      onConfirm = {
        viewModel.logOut()
        showLogoutDialog.value = false
        onLoggedOut()
      },
      onDismiss = { showLogoutDialog.value = false }
    )
  }
}

@Composable
fun InfoDialog(
  title: Int,
  icon: Int? = null,
  description: AnnotatedString? = null,
  mainBtnText: Int,
  mainBtnColor: Color = ColorTokens.primary,
  mainBtnOnClick: () -> Unit,
  secondaryBtnText: Int? = null,
  secondaryBtnOnClick: (() -> Unit)? = null,
  secondaryBtnColor: Color = Color.Transparent,
  iconTint: Color = ColorTokens.primary,
  onDismiss: (() -> Unit)? = null,
  properties: DialogProperties = DialogProperties(),
  image: Int? = null
) {
  val scrollState = rememberScrollState()

  // With onDismiss null, a dismiss request does nothing, and the dialog stays until the caller
  // stops composing it. The scroll state created above is handed to InfoDialogContent along with
  // every other value.
  Dialog(
    onDismissRequest = { onDismiss?.invoke() },
    properties = properties
  ) {
    InfoDialogContent(
      scrollState,
      title,
      icon,
      description,
      image,
      mainBtnColor,
      mainBtnOnClick,
      secondaryBtnText,
      mainBtnText,
      secondaryBtnColor,
      secondaryBtnOnClick,
      iconTint
    )
  }
}

@Composable
fun SizeButtons(size: DisplayType, neonMode: Boolean = true) {
  Column {
    Text(
      text = "Secondary ${size.name}",
      style = Typography.sectionTitle,
      modifier = Modifier
        .padding(8.dp)
        .align(Alignment.CenterHorizontally)
    )

    Column(
      modifier = Modifier.align(Alignment.CenterHorizontally)
    ) {
      StaticDropdownMetadata(
        modifier = Modifier
          .padding(horizontal = 16.dp, vertical = 8.dp)
          .fillMaxWidth(),
        btnText = "Regular",
        color = AppColors.REGULAR,
        size = size,
        enabled = neonMode,
        iconStart = R.drawable.call_back_edge_large_regular,
        onClick = {}
      )

      StaticDropdownMetadata(
        modifier = Modifier
          .padding(horizontal = 16.dp, vertical = 8.dp)
          .fillMaxWidth(),
        btnText = "Danger",
        color = AppColors.DANGER,
        size = size,
        enabled = neonMode,
        iconEnd = R.drawable.user_regular,
        onClick = {}
      )

      StaticDropdownMetadata(
        modifier = Modifier
          .padding(horizontal = 16.dp, vertical = 8.dp)
          .fillMaxWidth(),
        btnText = "Regular Disabled",
        color = AppColors.REGULAR,
        size = size,
        enabled = false,
        iconEnd = R.drawable.user_regular,
        onClick = {}
      )
    }

    Box(
      modifier = Modifier
        .background(ColorTokens.primary)
        .align(Alignment.CenterHorizontally)
        .fillMaxWidth()
    ) {
      Box(modifier = Modifier.align(Alignment.Center)) {
        StaticDropdownMetadata(
          modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth(),
          btnText = "Inverted",
          color = AppColors.INVERTED,
          size = size,
          enabled = neonMode,
          iconStart = R.drawable.call_back_edge_large_regular,
          iconEnd = R.drawable.user_regular,
          onClick = {}
        )
      }
    }
  }
}

@Composable
fun TagsRow(tags: List<ItemTagInfo>) {
  // The current pixel density is kept, so only the font scale is replaced for the tags.
  val density = LocalDensity.current.density

  // Keeps the tag text at a font scale of 1
  CompositionLocalProvider(LocalDensity provides Density(density, 1.0f)) {
    ItemTags(tags)
  }
}

@Composable
fun DropdownPopup(
  title: Int? = null,
  titleStyle: TextStyle = Typography.popupTitle,
  text: Int? = null,
  textStyle: TextStyle = Typography.popupBody,
  show: MutableState<Boolean>,
  coordinates: LayoutCoordinates,
  pixelsPerDp: Float,
  onDismissReq: () -> Unit,
  hoverable: Boolean = true
) {
  // The offset states are remembered here, outside the popup, and passed to DropdownContent
  // together with the show flag and the density.
  val density = LocalDensity.current
  val offsetX = remember { mutableFloatStateOf(0f) }
  val offsetY = remember { mutableFloatStateOf(0f) }

  Popup(
    popupPositionProvider = DropdownAnchor(coordinates),
    onDismissRequest = onDismissReq
  ) {
    DropdownContent(
      show,
      density,
      offsetX,
      pixelsPerDp,
      offsetY,
      text,
      title,
      hoverable,
      onDismissReq,
      titleStyle,
      textStyle
    )
  }
}

/**
 * Formats minorUnits shifted by the price's decimals and multiplied by quantity, as currency in
 * the app's locale tag. For example, minorUnits 1299 with decimals 2 and quantity 3 gives 12.99 ×
 * 3 = 38.97, formatted with at most 2 fraction digits.
 */
fun formatPrice(price: Price?, quantity: Int): String {
  val userLocale = UserSettings.getInstance().context.resources.getString(R.string.locale_tag)
  // A null price or a null or empty currency returns "" before any formatting.
  if (price?.currency.isNullOrEmpty()) return ""
  try {
    val formatKey = CurrencyFormatKey(userLocale, price!!.currency, price.decimals)
    // Formatters are cached per locale tag, currency and decimal count, so each combination builds
    // its NumberFormat once and reuses it.
    val formatter = NumberFormats.formatCache.getOrPut(formatKey) {
      NumberFormat.getCurrencyInstance(Locale.forLanguageTag(userLocale)).apply {
        currency = Currency.getInstance(price.currency!!)
        maximumFractionDigits = price.decimals
      }
    }
    // Dividing by a power of ten always terminates, so BigDecimal.divide needs no rounding mode
    // here.
    val costMultiplied = BigDecimal(price.minorUnits)
      .divide(BigDecimal.TEN.pow(price.decimals))
      .multiply(BigDecimal(quantity))
    return formatter.format(costMultiplied)
  } catch (e: Exception) {
    // An unknown currency code or any other failure is logged, and "" is returned.
    Timber.d(e)
  }
  return ""
}

fun createWidgetHomeIntent(context: Context): PendingIntent {
  // FLAG_IMMUTABLE exists from API 23, so older versions pass FLAG_UPDATE_CURRENT alone; the same
  // check appears in every PendingIntent builder below.
  return PendingIntent.getActivity(
    context, 0,
    Intent(
      Intent.ACTION_VIEW,
      Uri.parse("https://share.app.example//widget")
    ),
    if (Build.VERSION.SDK_INT >= 23)
      PendingIntent.FLAG_UPDATE_CURRENT or
          PendingIntent.FLAG_IMMUTABLE
    else
      PendingIntent.FLAG_UPDATE_CURRENT
  )
}

/**
 * Draws a drawable resource into a new ARGB_8888 bitmap of exactly width by height pixels,
 * stretching it to those bounds. The !! throws if the resource cannot be loaded.
 */
fun drawableToBitmap(context: Context, resId: Int, width: Int, height: Int): Bitmap {
  val drawable = ContextCompat.getDrawable(context, resId)!!
  val bitmap = Bitmap.createBitmap(
    width,
    height,
    Bitmap.Config.ARGB_8888
  )
  val canvas = Canvas(bitmap)
  drawable.setBounds(0, 0, width, height)
  drawable.draw(canvas)
  return bitmap
}

fun createItemPendingIntent(context: Context, itemId: String?): PendingIntent {
  // The item id goes into the URI path, which keeps PendingIntents for different items apart under
  // the shared request code 0.
  return PendingIntent.getActivity(
    context, 0,
    Intent(
      Intent.ACTION_VIEW,
      Uri.parse("https://share.app.example/item/${itemId}/widget")
    ),
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    else
      PendingIntent.FLAG_UPDATE_CURRENT
  )
}

fun formatPickupInterval(context: Context, offer: FavouriteWidgetItem): String {
  // Tomorrow is checked before today, and any other date falls back to a formatted day.
  // intervalStart must be non-null, since each branch dereferences it with !!.
  return when {
    DateUtils2.isTomorrow(offer.pickupInterval.intervalStart!!) ->
      context.getString(R.string.fav_widget_tomorrow)

    DateUtils2.isToday(offer.pickupInterval.intervalStart!!) ->
      context.getString(R.string.fav_widget_today)

    else -> DateUtils2.formatDay(context, offer.pickupInterval.intervalStart!!)
  }
}

/**
 * Sends the standard widget update broadcast to the small widget provider with the id of every
 * small widget currently placed, so all of them refresh; with none placed, the id array is empty.
 */
fun sendSmallWidgetUpdate(context: Context) {
  Intent(context, FavouritesSmallWidget::class.java).apply {
    action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
    putExtra(
      AppWidgetManager.EXTRA_APPWIDGET_IDS,
      AppWidgetManager.getInstance(context).getAppWidgetIds(
        ComponentName(context, FavouritesSmallWidget::class.java)
      )
    )
    context.sendBroadcast(this)
  }
}

/**
 * An explicit broadcast to the large widget provider carrying a custom action. The action is part
 * of intent equality, so each action gets its own PendingIntent even though the request code is
 * always 0.
 */
fun createLargeWidgetBroadcast(context: Context, action: String): PendingIntent {
  return PendingIntent.getBroadcast(
    context,
    0,
    Intent(context, FavouritesLargeWidget::class.java).apply { this.action = action },
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    else
      PendingIntent.FLAG_UPDATE_CURRENT
  )
}

/**
 * Works like createLargeWidgetBroadcast, but targets the small widget provider.
 */
fun createSmallWidgetBroadcast(context: Context, action: String): PendingIntent {
  return PendingIntent.getBroadcast(
    context,
    0,
    Intent(context, FavouritesSmallWidget::class.java).apply { this.action = action },
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    else
      PendingIntent.FLAG_UPDATE_CURRENT
  )
}

/**
 * Chooses a layout by result type and pushes it to one widget. Banner and any unmatched type get
 * the same plain layout. Failure, ResultHolder2, ResultHolder1, CompletionResult and BannerData
 * share one message layout whose title, body and tap action differ by case. AuthenticationResult
 * fills three offer slots. Branches are tested in order, and the first matching type wins.
 */
fun updateWidget(
  context: Context,
  appWidgetManager: AppWidgetManager,
  appWidgetId: Int,
  result: ResultHolder?
) {
  val remoteViews = when (result) {
    is Banner -> RemoteViews(
      context.packageName,
      2131558626
    )

    is Failure -> RemoteViews(
      context.packageName,
      2131558629
    ).apply {
      setTextViewText(
        2131362533,
        context.getString(R.string.fav_widget_error_tite)
      )
      setTextViewText(
        2131362532,
        context.getString(R.string.fav_widget_error_content)
      )
      // Failure and empty states link to the widget home; the signed-out state opens favourites
      // instead.
      setOnClickPendingIntent(
        2131362532,
        createWidgetHomeIntent(context)
      )
    }

    is ResultHolder2 -> RemoteViews(
      context.packageName,
      2131558629
    ).apply {
      setTextViewText(
        2131362533,
        context.getString(R.string.fav_widget_signedout_title)
      )
      setTextViewText(
        2131362532,
        context.getString(R.string.fav_widget_signedout_content)
      )
      setOnClickPendingIntent(
        2131362532,
        createFavoritesPendingIntent(context)
      )
    }

    is ResultHolder1 -> RemoteViews(
      context.packageName,
      2131558629
    ).apply {
      setTextViewText(
        2131362533,
        context.getString(R.string.fav_widget_empty_title)
      )
      setTextViewText(
        2131362532,
        context.getString(R.string.fav_widget_empty_content)
      )
      setOnClickPendingIntent(
        2131362532,
        createWidgetHomeIntent(context)
      )
    }

    is CompletionResult -> RemoteViews(
      context.packageName,
      2131558629
    ).apply {
      setTextViewText(
        2131362533,
        context.getString(R.string.fav_widget_outdated_title)
      )
      setTextViewText(
        2131362532,
        context.getString(R.string.fav_widget_outdated_content)
      )
      // Here the tap sends ACTION_REFRESH to the large widget provider instead of opening an
      // activity; the first-open case below sends ACTION_CUSTOMER_ACCOUNT the same way.
      setOnClickPendingIntent(
        2131362532,
        createLargeWidgetBroadcast(context, "ACTION_REFRESH")
      )
    }

    is BannerData -> RemoteViews(
      context.packageName,
      2131558629
    ).apply {
      setTextViewText(
        2131362533,
        context.getString(R.string.fav_widget_first_open_title)
      )
      setTextViewText(
        2131362532,
        context.getString(R.string.fav_widget_first_open_content)
      )
      setOnClickPendingIntent(
        2131362532,
        createLargeWidgetBroadcast(context, "ACTION_CUSTOMER_ACCOUNT")
      )
    }

    is AuthenticationResult -> {
      RemoteViews(
        context.packageName,
        2131558625
      ).apply {
        // The first slot has no placeholder id, so a missing first item just hides it. Slots two
        // and three show their placeholders when their item is absent.
        val item1 = result.items?.get(0)

        bindLargeWidgetItem(
          context,
          this,
          item1,
          2131362910,
          2131362909,
          2131362915,
          2131362912,
          2131362914,
          2131362913,
          2131362908,
          null
        )

        // Only the first three items are shown: with two items the third slot shows its
        // placeholder, and any items past the third are ignored.
        val item2 = if (result.items!!.size > 1) result.items!![1] else null

        bindLargeWidgetItem(
          context,
          this,
          item2,
          2131362918,
          2131362582,
          2131362923,
          2131362583,
          2131362585,
          2131362584,
          2131362581,
          2131362906
        )

        bindLargeWidgetItem(
          context,
          this,
          if (result.items!!.size > 2) result.items!![2] else null,
          2131362926,
          2131362925,
          2131362931,
          2131362928,
          2131362930,
          2131362929,
          2131362924,
          2131362907
        )

        // The last-updated time is parsed from result.lastUpdated and shown through the
        // fav_widget_time pattern.
        setFormattedTextView(
          context,
          this,
          2131362934,
          result.lastUpdated
        )

        // The refresh control sends ACTION_CONTENT_REFRESH to the large widget provider, and the
        // other control opens the favourites link.
        setOnClickPendingIntent(
          2131362933,
          createLargeWidgetBroadcast(context, "ACTION_CONTENT_REFRESH")
        )

        setOnClickPendingIntent(
          2131362905,
          createFavoritesPendingIntent(context)
        )
      }
    }

    else -> RemoteViews(
      context.packageName,
      2131558626
    )
  }

  // Any Throwable from updateAppWidget is swallowed, so a failed push leaves the widget showing
  // its previous content.
  try {
    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
  } catch (e: Throwable) {
    // Update failures are ignored
  }
}

fun createFavoritesPendingIntent(
  context: Context
): PendingIntent {
  // Opens the favourites map link, with the same flag choice as the other PendingIntent builders.
  return PendingIntent.getActivity(
    context, 0,
    Intent(
      Intent.ACTION_VIEW,
      Uri.parse("http://share.app.example/stores/map/favorites/widget")
    ),
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
      PendingIntent.FLAG_UPDATE_CURRENT or
          PendingIntent.FLAG_IMMUTABLE
    else
      PendingIntent.FLAG_UPDATE_CURRENT
  )
}

fun sendLargeWidgetUpdate(context: Context) {
  // Works like sendSmallWidgetUpdate, but targets every placed large widget.
  Intent(context, FavouritesLargeWidget::class.java).apply {
    action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
    putExtra(
      AppWidgetManager.EXTRA_APPWIDGET_IDS,
      AppWidgetManager.getInstance(context).getAppWidgetIds(
        ComponentName(context, FavouritesLargeWidget::class.java)
      )
    )
    context.sendBroadcast(this)
  }
}

/**
 * The price of a single unit, with the same "" result for a missing currency or a failure.
 */
fun formatSinglePrice(price: Price?) = formatPrice(price, 1)

/**
 * The user's unit setting; toDisplayDistance and formattedUnit depend on it, and formatDistance
 * reads the same setting directly.
 */
fun isImperialUnits() = UserSettings.getInstance().isImperial

/**
 * Returns null when no handler is given. Otherwise it returns a dynamic proxy that implements only
 * the given type and routes every call to the handler. argument must be an interface, or
 * Proxy.newProxyInstance throws IllegalArgumentException.
 */
fun createProxy(argument: Class<*>, handler: InvocationHandler?): Any? {
  if (handler == null) {
    return null
  }

  return argument.cast(
    Proxy.newProxyInstance(
      ResultCallback::class.java.classLoader,
      arrayOf(argument),
      handler
    )
  )
}

/**
 * Walks the frames of a throwable and records which SDK features its classes belong to, matching
 * each class name against package prefixes. Each hit is saved to shared preferences and, when
 * j8.Q_2.c() allows, sent in one report naming every feature found. Nothing happens unless
 * debugEnabled is set and e is non-null.
 */
fun recordSdkFeatureUsage(e: Throwable?) {
  if (!debugEnabled || e == null) {
    return
  }

  // A set, so a feature seen in many frames is reported once.
  val featureNames: MutableSet<String?> = HashSet()
  val stackTraces = e.stackTrace

  for (stackTrace in stackTraces) {
    val className = stackTrace.className

    // Maps each SDK feature to the class name prefixes that belong to it
    val featureMapping = synchronized(y8.D_2) {
      val mapping = y8.D_2.b
      if (mapping.isEmpty()) {
        mapping[y8.A_2.AAM] = arrayOf("com.facebook.appevents.aam.")
        mapping[y8.A_2.CodelessEvents] = arrayOf("com.facebook.appevents.codeless.")
        mapping[y8.A_2.CloudBridge] = arrayOf("com.facebook.appevents.cloudbridge.")
        mapping[y8.A_2.ErrorReport] = arrayOf("com.facebook.internal.instrument.errorreport.")
        mapping[y8.A_2.AnrReport] = arrayOf("com.facebook.internal.instrument.anrreport.")
        mapping[y8.A_2.PrivacyProtection] = arrayOf("com.facebook.appevents.ml.")
        mapping[y8.A_2.SuggestedEvents] = arrayOf("com.facebook.appevents.suggestedevents.")
        mapping[y8.A_2.RestrictiveDataFiltering] =
          arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
        mapping[y8.A_2.IntelligentIntegrity] = arrayOf("com.facebook.appevents.integrity.IntegrityManager")
        mapping[y8.A_2.ProtectedMode] = arrayOf("com.facebook.appevents.integrity.ProtectedModeManager")
        mapping[y8.A_2.MACARuleMatching] = arrayOf("com.facebook.appevents.integrity.MACARuleMatchingManager")
        mapping[y8.A_2.BlocklistEvents] = arrayOf("com.facebook.appevents.integrity.BlocklistEventsManager")
        mapping[y8.A_2.FilterRedactedEvents] = arrayOf("com.facebook.appevents.integrity.RedactedEventsManager")
        mapping[y8.A_2.FilterSensitiveParams] = arrayOf("com.facebook.appevents.integrity.SensitiveParamsManager")
        mapping[y8.A_2.EventDeactivation] = arrayOf("com.facebook.appevents.eventdeactivation.")
        mapping[y8.A_2.OnDeviceEventProcessing] = arrayOf("com.facebook.appevents.ondeviceprocessing.")
        mapping[y8.A_2.IapLogging] = arrayOf("com.facebook.appevents.iap.")
        mapping[y8.A_2.Monitoring] = arrayOf("com.facebook.internal.logging.monitor")
      }
      mapping
    }

    var featureType = y8.A_2.Unknown
    // The labelled break stops at the first feature whose prefix matches. Frames that match
    // nothing stay Unknown and are skipped.
    search@ for ((feature, prefixes) in featureMapping) {
      for (prefix in prefixes) {
        if (className.startsWith(prefix)) {
          featureType = feature
          break@search
        }
      }
    }

    if (featureType != y8.A_2.Unknown) {
      // Every matching frame also stores a string under the key "FBSDKFeature" plus the feature
      // name; apply writes it asynchronously.
      j8.x_2.a()
        .getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0)
        .edit()
        .putString("FBSDKFeature$featureType", "17.0.2")
        .apply()
      featureNames.add(featureType.toString())
    }
  }

  // The report is built only when j8.Q_2.c() returns true and at least one feature was found.
  if (j8.Q_2.c() && featureNames.isNotEmpty()) {
    val featureJSON = JSONArray(featureNames)
    val report = A8.d_2()
    report.b = A8.b_2.Analysis
    // The same seconds-since-epoch value is stored as the time and used in the name, giving
    // analysis_log_<seconds>.json.
    val now = System.currentTimeMillis() / 1000
    report.g = now
    report.c = featureJSON
    report.a = "analysis_log_" + now.toString() + ".json"
    report.b()
  }
}

/**
 * Turns a code verifier into a challenge. An invalid verifier throws FacebookException. PLAIN
 * returns the verifier unchanged. Otherwise it returns the SHA-256 digest of the verifier's ASCII
 * bytes in URL-safe Base64 with no padding and no line breaks.
 */
fun createCodeChallenge(
  codeVerifier: String,
  codeChallengeMethod: H8.a_2
): String {
  if (!isValidCodeVerifier(codeVerifier)) {
    throw FacebookException("Invalid Code Verifier.")
  }

  if (codeChallengeMethod == H8.a_2.PLAIN) {
    return codeVerifier
  }

  try {
    val bytes = codeVerifier.toByteArray(Charsets.US_ASCII)
    val messageDigest = MessageDigest.getInstance("SHA-256")
    messageDigest.update(bytes, 0, bytes.size)
    // The digest is always 32 bytes, so the unpadded encoding is always 43 characters.
    val digest = messageDigest.digest()
    return Base64.encodeToString(
      digest,
      Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
    )
  } catch (e: java.lang.Exception) {
    // Any failure, such as a missing SHA-256 provider, is rethrown as FacebookException, so
    // callers handle one exception type.
    throw FacebookException(e)
  }
}

/**
 * Finds the Fragment that owns this view through FragmentManager; a view outside any fragment ends
 * in IllegalStateException.
 */
fun View.findFragment(): Fragment {
  return FragmentManager.findFragment(this)
    ?: throw IllegalStateException("View $this does not have a Fragment set")
}

/**
 * Formats a kilometre distance with a unit suffix according to the user's setting. In imperial
 * mode short distances are shown in feet and longer ones in miles. In metric mode distances under
 * 1 km are shown in metres, and larger ones in km with two different formatting arguments.
 */
fun formatDistance(distance: Double): String {
  return if (UserSettings.getInstance().isImperial) {
    // 3280.84 converts kilometres to feet. 0.2 km is 656.168 ft, which is below 1000, so feet are
    // shown. 0.5 km is 1640.42 ft, so miles are shown instead: 0.3107 mi.
    if (distance * 3280.84 < 1000) {
      """${NumberFormats.formatNumber(distance * 3280.84, 0, 4)} ft"""
    } else {
      """${NumberFormats.formatNumber(distance * 0.621371, 0, 6)} mi"""
    }
  } else {
    // For example, 0.45 becomes 450 m, 5.3 is shown in km with arguments 0 and 6, and 12 is shown
    // in km with arguments 0 and 4.
    if (distance < 1) {
      """${NumberFormats.formatNumber(distance * 1000, 0, 4)} m"""
    } else if (distance < 10.0) {
      """${NumberFormats.formatNumber(distance, 0, 6)} km"""
    } else {
      """${NumberFormats.formatNumber(distance, 0, 4)} km"""
    }
  }
}

/**
 * No unit conversion happens here; only the suffix follows the user setting, so the value is
 * formatted exactly as passed.
 */
fun formattedUnit(distance: Double): String {
  return if (isImperialUnits()) {
    DecimalFormatter.format(distance) +
        " mi"
  } else {
    DecimalFormatter.format(distance) +
        " km"
  }
}
