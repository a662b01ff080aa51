/*
 * Gathers two kinds of static helpers in one companion: readers for a length-prefixed field format
 * stored in an Android Parcel, and Jetpack Compose UI pieces for item, price, preference and info
 * screens, plus small Bundle, theme, typeface, animator and stream helpers. The Parcel readers
 * share one protocol: each field starts with a header int whose high half is either the payload
 * size or a marker that the size follows as its own int. readObjectSize decodes that header.
 * Fixed-width readers then check the size, and variable readers read the payload and move
 * dataPosition to start plus size. Composables take their state and callbacks from the caller and
 * nest in one another, such as QuantityStepper over QuantityControl and ToggleButton. Map-option
 * helpers keep parcelables inside a "map_state" child bundle and set class loaders before each
 * read.
 */
package app.interop

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.util.TypedValue
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.CharityItem
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.payment.PriceSpecification
import com.app.tgtg.model.remote.user.requests.DietaryPreferences
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException
import app.screens.getStringRes
import app.screens.getStringFormatted
import app.common.DateUtils2
import coil.ImageLoader
import avatar.AbTestCategory
import common.CommonComposables
import dialogs.ConfirmDialogContent
import dividers.Dividers
import flashsale.AvailabilityIndicatorView
import format.Formatters
import images.RemoteImage
import infoscreen.ProductListViewModel
import infoscreen.SectionSummary
import infoscreen.StartButtonLabel
import kotlinx.coroutines.launch
import products.ProductGrid
import storeui.StoreLogo
import textui.CallbackResult
import textui.TextComposables
import app.ui.AppColors
import theme.AppTypography
import app.touch.TouchState
import widgets.Widgets
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.lang.reflect.Method
import java.util.ArrayList
import androidx.compose.ui.res.stringResource

/**
 * Abstract holder whose two abstract callbacks are left to subclasses; all of the working code
 * sits in the companion, so the helpers can be called without an instance.
 */
abstract class ComposeParcelUtils {

    /**
     * Receives a failure; the subclass decides how it is reported.
     */
    abstract fun onError(throwable: Throwable)

    /**
     * Receives a finished result of type CallbackResult; the subclass decides what to do with it.
     */
    abstract fun onResult(result: CallbackResult)

    companion object {
        /** A [message] with an OK button that calls [onDismiss]. */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun MessageContent(message: String, onDismiss: () -> Unit) {
            androidx.compose.foundation.layout.Column {
                androidx.compose.material3.Text(message)
                // The OK label is looked up through stringResource, so it follows the current
                // locale and configuration at composition time.
                androidx.compose.material3.TextButton(onClick = onDismiss) { androidx.compose.material3.Text(stringResource(R.string.ok)) }
            }
        }

        /** What a touch in [state] shows: the state's name; tapping it calls [onClick]. */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun TouchContent(state: app.touch.TouchState, onClick: () -> Unit) {
            // The visible label is the enum constant's name, so renaming a TouchState constant
            // changes what the user sees.
            androidx.compose.material3.TextButton(onClick = onClick) { androidx.compose.material3.Text(state.name) }
        }

        // True on API level 26 and above, false on anything older; callers use it to gate code
        // that needs that level.
        @JvmStatic
        fun supportsApi26(): Boolean {
            return Build.VERSION.SDK_INT >= 26
        }

        // A missing key or a null value returns defaultValue with no type check. A present value
        // must be an instance of expectedClass or a subclass of it, otherwise
        // IllegalStateException names both classes. Because Bundle stores boxed values,
        // expectedClass must be the boxed class: Int::class.java is the primitive int, which is
        // not assignable from Integer, so it would fail even for a stored Int.
        @JvmStatic
        fun getTypedBundleValue(
            bundle: Bundle, key: String,
            expectedClass: Class<*>, defaultValue: Any?
        ): Any? {
            // bundle[key] is the untyped Bundle.get, so the value comes back as whatever type was
            // stored under the key.
            val value = bundle[key] ?: return defaultValue
            if (!expectedClass.isAssignableFrom(value.javaClass)) {
                val expectedClassName = expectedClass.canonicalName
                val valueClassName = value.javaClass.canonicalName
                throw IllegalStateException("Invalid conditional user property field type. '$key' expected [$expectedClassName] but was [$valueClassName]")
            }
            return value
        }

        // Always writes under the single key "value", replacing any earlier entry. Long and Double
        // keep their type. Every other type, including Int, Float and Boolean, is stored as its
        // toString text. For example, 3 as an Int becomes the string "3", so a later
        // getLong("value") returns its default of 0 rather than 3.
        @JvmStatic
        fun putBundleValue(bundle: Bundle, value: Any) {
            if (value is Long) {
                bundle.putLong("value", value)
            } else if (value is Double) {
                bundle.putDouble("value", value)
            } else {
                bundle.putString("value", value.toString())
            }
        }

        // Stateless: checked only picks which string resource labels the button, and enabled is
        // passed through, so the caller must flip checked itself after onClick.
        @JvmStatic
        @Composable
        fun ToggleButton(modifier : Modifier, enabled : Boolean, checked : Boolean, onClick: () -> Unit){
            TextComposables.PrimaryButton(
                modifier = modifier,
                text = getStringRes(if (checked) R.string.remove_all_filters else R.string.reserve),
                onClick = onClick,
                enabled = enabled
            )
        }

        // Shows the selected section's paired titles and texts when they are present, otherwise
        // the first section's, and falls back to a summary card. Precondition: whenever sections
        // is non-null it must not be empty, since get(0) would throw. Also, the text list used
        // must be at least as long as the title list, because texts are read by the title indices.
        @JvmStatic
        @Composable
        fun ProductDetailsSection(viewModel: ProductListViewModel){
            val scrollState = rememberScrollState()
            // Null when details or sections is null. It is kept for the summary card and the
            // second footer.
            val firstSection = viewModel.details?.sections?.get(0)

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(AppColors.surface)
                    .verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Content needs both a non-empty text list and a non-empty title list. With
                // selectedId set, only selectedSection is checked. With no selection, only the
                // first section is checked.
                val hasContent = if (viewModel.selectedId != null) {
                    !viewModel.selectedSection?.textRes.isNullOrEmpty() &&
                        !viewModel.selectedSection?.titleRes.isNullOrEmpty()
                } else {
                    !viewModel.details?.sections?.get(0)?.textRes.isNullOrEmpty() &&
                        !viewModel.details?.sections?.get(0)?.titleRes.isNullOrEmpty()
                }

                if (hasContent) {
                    // Prefers selectedSection whenever it is non-null, even when selectedId is
                    // null, then the first section, then an empty list.
                    val titles = viewModel.selectedSection?.titleRes
                        ?: viewModel.details?.sections?.get(0)?.titleRes
                        ?: emptyList()
                    val texts = viewModel.selectedSection?.textRes
                        ?: viewModel.details?.sections?.get(0)?.textRes
                        ?: emptyList()
                    // Pairs title and text by position. For example, titles [a, b] with texts [x,
                    // y] draws a, x, b, y.
                    for (index in titles.indices) {
                        SectionTitle(titles[index])
                        ResourceLabel(texts[index])
                    }
                    // Leaves 32dp under the last pair so the end of the content is not flush with
                    // the scroll end or a footer.
                    Spacer(Modifier.size(32.dp))
                } else {
                    // Shown when the check above fails; the card summarises the first section,
                    // which may be null.
                    Card(
                        modifier = Modifier.fillMaxWidth().padding(15.dp),
                        shape = RoundedCornerShape(10.dp),
                        colors = CardDefaults.cardColors(containerColor = AppColors.surface),
                        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
                    ) {
                        SectionSummary(viewModel, firstSection)
                    }
                }

                // The two footer checks are independent, so both footers can appear. Each routes
                // to a different view-model handler: the selected section's footer or the first
                // section's.
                if (viewModel.selectedSection?.hasFooter == true) {
                    ContactSupportFooter(onClick = { viewModel.onSelectedFooterClick() })
                }
                if (firstSection?.hasFooter == true) {
                    ContactSupportFooter(onClick = { viewModel.onFooterClick() })
                }
            }
        }

        // Maps 0 to 1, 1 to 2 and 2 to 3 by testing type - 1 == value. Any other input, including
        // negatives and values above 2, falls back to 1.
        @JvmStatic
        fun fromOrdinalValue(value: Int): Int {
            for (type in intArrayOf(1, 2, 3)) {
                if (type - 1 == value) {
                    return type
                }
            }
            return 1
        }

        // Identity is checked first, so (null, null) is true and the same instance is true without
        // calling equals. Null against non-null is false. Otherwise the result is equals; for
        // example, two distinct "a" strings give true.
        @JvmStatic
        fun equalsNullable(obj: Any?, obj2: Any?): Boolean {
            return obj === obj2 || obj != null && obj == obj2
        }

        // The field must have a 4-byte payload, otherwise ParseException. The payload is read as
        // an int, and any non-zero value means true, not only 1.
        @JvmStatic
        fun readBoolean(parcel: Parcel, pos: Int): Boolean {
            validateParcelSizeAt(parcel, pos, 4)
            return parcel.readInt() != 0
        }

        // The byte is stored as a full 4-byte int and truncated to its low 8 bits. For example, a
        // stored 300 (0x12C) reads back as 44 (0x2C).
        @Throws(ParseException::class)
        @JvmStatic
        fun readByte(parcel: Parcel, i: Int): Byte {
            validateParcelSizeAt(parcel, i, 4)
            return parcel.readInt().toByte()
        }

        // Floats occupy exactly 4 bytes; the size check runs before the read, so a mismatched
        // field throws instead of misreading.
        @Throws(ParseException::class)
        @JvmStatic
        fun readFloat(parcel: Parcel, i: Int): Float {
            validateParcelSizeAt(parcel, i, 4)
            return parcel.readFloat()
        }

        // Same check-then-read order as readBoolean, but returns the raw int.
        @Throws(ParseException::class)
        @JvmStatic
        fun readInt(parcel: Parcel, pos: Int): Int {
            validateParcelSizeAt(parcel, pos, 4)
            return parcel.readInt()
        }

        // Longs need an 8-byte payload. A field written with a 4-byte size is rejected here rather
        // than read as a long.
        @Throws(ParseException::class)
        @JvmStatic
        fun readLong(parcel: Parcel, i: Int): Long {
            validateParcelSizeAt(parcel, i, 8)
            return parcel.readLong()
        }

        // A size of 0 encodes an absent value and returns null with no payload read. Any other
        // size must be exactly 4, otherwise ParseException.
        @JvmStatic
        @Nullable
        fun readNullableFloat(@NonNull parcel: Parcel, i: Int): Float? {
            val readObjectSize = readObjectSize(parcel, i)
            if (readObjectSize == 0) {
                return null
            }
            validateParcelSize(parcel, readObjectSize, 4)
            return parcel.readFloat()
        }

        // Always throws UnsupportedOperationException and never returns normally.
        @JvmStatic
        fun throwUnsupported() {
            throw UnsupportedOperationException()
        }

        // Requires i2 to be no greater than 1073741823, otherwise IllegalArgumentException. The
        // result is max(i, i2) capped at 1073741823. For example, (5, 10) gives 10, (20, 10) gives
        // 20, and (2000000000, 10) gives 1073741823.
        @JvmStatic
        fun clampSize(i: Int, i2: Int): Int {
            require(i2 <= 1073741823) {
                String.format(
                    "min (%s) must be less than or equal to max (%s)",
                    i2, 1073741823
                )
            }
            return Math.min(Math.max(i, i2), 1073741823)
        }

        // Reads the header int and its size, then checks the header id. Returns the absolute end
        // position, start + size, which a caller hands to validateParcelEnd after reading the
        // object's fields. The size is decoded before the id check, so an extended size int is
        // consumed even when the id does not match.
        @JvmStatic
        fun readObjectHeader(@NonNull parcel: Parcel): Int {
            val readInt = parcel.readInt()
            val readObjectSize = readObjectSize(parcel, readInt)
            val dataPosition = parcel.dataPosition()
            // The low 16 bits of the header carry the object header field id
            if (readInt.toChar() != '\u4f45') {
                throw ParseException(
                    "Expected object header. Got 0x" + Integer.toHexString(readInt), parcel
                )
            }
            // The sum can wrap negative for a huge size, and the i < dataPosition test catches
            // that overflow. The second test rejects an end past the parcel's data.
            val i = readObjectSize + dataPosition
            if (i < dataPosition || i > parcel.dataSize()) {
                throw ParseException(
                    "Size read is invalid start=$dataPosition end=$i", parcel
                )
            }
            return i
        }

        // -0x10000 is the mask 0xFFFF0000. For example, header 0x00040002 gives size 4 with
        // nothing more read, while header 0xFFFF0002 reads the next int as the size and advances
        // the parcel by 4. Callers therefore take dataPosition only after this call.
        @Throws(ParseException::class)
        @JvmStatic
        fun readObjectSize(parcel: Parcel, i: Int): Int {
            // A high half of 0xFFFF means the size follows as a separate int
            return if ((i and -0x10000) != -0x10000) (i shr 16) and 0xFFFF else parcel.readInt()
        }

        // Moves past a field without decoding it. For a short header such as 0x00080005, the
        // position advances by 8.
        @JvmStatic
        fun skipField(@NonNull parcel: Parcel, i: Int) {
            parcel.setDataPosition(parcel.dataPosition() + readObjectSize(parcel, i))
        }

        // Passes only when the position sits exactly on the end returned by readObjectHeader.
        // Stopping short of it throws just as reading past it does.
        @Throws(ParseException::class)
        @JvmStatic
        fun validateParcelEnd(parcel: Parcel, i: Int) {
            if (parcel.dataPosition() == i) {
                return
            }
            throw ParseException(
                "Overread allowed size end=$i", parcel
            )
        }

        // i is the size found and i2 the size expected. For example, i = 8 and i2 = 4 throws
        // "Expected size 4 got 8 (0x8)".
        @Throws(ParseException::class)
        @JvmStatic
        fun validateParcelSize(parcel: Parcel, i: Int, i2: Int) {
            if (i == i2) {
                return
            }
            val str = "Expected size "
            val str2 = " got "
            val str3 = " (0x"
            val hexString = Integer.toHexString(i)
            throw ParseException(
                str + i2 + str2 + i + str3 + hexString + ")", parcel
            )
        }

        // Decodes the size from header i and compares it with i2. An extended header consumes its
        // size int before the comparison, so the parcel is positioned at the payload on success.
        @Throws(ParseException::class)
        @JvmStatic
        fun validateParcelSizeAt(parcel: Parcel, i: Int, i2: Int) {
            val readObjectSize = readObjectSize(parcel, i)
            if (readObjectSize == i2) {
                return
            }
            throw ParseException(
                "Expected size " + i2 + " got " + readObjectSize + " (0x" + Integer.toHexString(
                    readObjectSize
                ) + ")", parcel
            )
        }

        // A size of 0 means null. Otherwise the typed list is built by the creator, and the
        // position is then forced to start + size, so the next field is found even if the creator
        // read fewer or more bytes than the payload holds.
        @JvmStatic
        @Nullable
        fun <T> readTypedArrayList(@NonNull parcel: Parcel, i: Int, @NonNull creator: Parcelable.Creator<T>): ArrayList<T>? {
            var arrayList: ArrayList<T>? = null
            val readObjectSize = readObjectSize(parcel, i)
            val dataPosition = parcel.dataPosition()
            if (readObjectSize != 0) {
                // createTypedArrayList reads its own element count and null markers from the
                // payload.
                arrayList = parcel.createTypedArrayList(creator)
                parcel.setDataPosition(dataPosition + readObjectSize)
            }
            return arrayList
        }

        // A size of 0 returns null. Otherwise the byte array carries its own length inside the
        // payload, and the reader realigns to the field's end after reading.
        @JvmStatic
        @Nullable
        fun readByteArray(@NonNull parcel: Parcel, i: Int): ByteArray? {
            val readObjectSize = readObjectSize(parcel, i)
            val dataPosition = parcel.dataPosition()
            if (readObjectSize == 0) {
                return null
            }
            val createByteArray = parcel.createByteArray()
            parcel.setDataPosition(dataPosition + readObjectSize)
            return createByteArray
        }

        // Same null-on-zero and realign pattern as readByteArray; the array's length is read from
        // inside the payload.
        @JvmStatic
        @Nullable
        fun readIntArray(@NonNull parcel: Parcel, i: Int): IntArray? {
            val readObjectSize = readObjectSize(parcel, i)
            val dataPosition = parcel.dataPosition()
            if (readObjectSize == 0) {
                return null
            }
            val createIntArray = parcel.createIntArray()
            parcel.setDataPosition(dataPosition + readObjectSize)
            return createIntArray
        }

        // Zero size returns null. A non-zero size reads the platform-encoded string array, then
        // jumps to start + size.
        @JvmStatic
        @Nullable
        fun readStringArray(@NonNull parcel: Parcel, i: Int): Array<String>? {
            val readObjectSize = readObjectSize(parcel, i)
            val dataPosition = parcel.dataPosition()
            if (readObjectSize == 0) {
                return null
            }
            val createStringArray = parcel.createStringArray()
            parcel.setDataPosition(dataPosition + readObjectSize)
            return createStringArray
        }

        // Like readStringArray, but the payload is decoded into an ArrayList.
        @JvmStatic
        @Nullable
        fun readStringArrayList(@NonNull parcel: Parcel, i: Int): ArrayList<String>? {
            val readObjectSize = readObjectSize(parcel, i)
            val dataPosition = parcel.dataPosition()
            if (readObjectSize == 0) {
                return null
            }
            val createStringArrayList = parcel.createStringArrayList()
            parcel.setDataPosition(dataPosition + readObjectSize)
            return createStringArrayList
        }

        // A zero size returns null without touching the payload. readBundle uses the parcel's
        // default class loading, so custom parcelables inside the bundle may need a loader set
        // before use.
        @JvmStatic
        @Nullable
        fun readBundle(parcel: Parcel, i: Int): Bundle? {
            val readObjectSize = readObjectSize(parcel, i)
            val dataPosition = parcel.dataPosition()
            if (readObjectSize == 0) {
                return null
            }
            val readBundle = parcel.readBundle()
            parcel.setDataPosition(dataPosition + readObjectSize)
            return readBundle
        }

        // Zero size returns null. Otherwise one strong binder is read and the position realigned
        // to the field's end.
        @JvmStatic
        @Nullable
        fun readIBinder(@NonNull parcel: Parcel, i: Int): IBinder? {
            val readObjectSize = readObjectSize(parcel, i)
            val dataPosition = parcel.dataPosition()
            if (readObjectSize == 0) {
                return null
            }
            val readStrongBinder = parcel.readStrongBinder()
            parcel.setDataPosition(dataPosition + readObjectSize)
            return readStrongBinder
        }

        // The payload is a count followed by that many ints, each boxed into the list. A count of
        // 0 or below gives an empty, non-null list. Reading then resumes at start + size, whatever
        // the count said.
        @JvmStatic
        @Nullable
        fun readIntArrayList(@NonNull parcel: Parcel, i: Int): ArrayList<Int?>? {
            val readObjectSize = readObjectSize(parcel, i)
            val dataPosition = parcel.dataPosition()
            if (readObjectSize == 0) {
                return null
            }
            val arrayList: ArrayList<Int?> = ArrayList()
            val readInt = parcel.readInt()
            for (i2 in 0 until readInt) {
                arrayList.add(parcel.readInt())
            }
            parcel.setDataPosition(dataPosition + readObjectSize)
            return arrayList
        }

        // The creator's result is cast to Parcelable, so a creator producing anything else throws
        // ClassCastException here. Zero size returns null.
        @JvmStatic
        @Nullable
        fun readParcelable(@NonNull parcel: Parcel, i: Int, @NonNull creator: Parcelable.Creator<*>): Parcelable? {
            val readObjectSize = readObjectSize(parcel, i)
            val dataPosition = parcel.dataPosition()
            if (readObjectSize == 0) {
                return null
            }
            val parcelable = creator.createFromParcel(parcel) as Parcelable
            parcel.setDataPosition(dataPosition + readObjectSize)
            return parcelable
        }

        // Zero size returns null. A non-zero size reads one platform-encoded string, and any extra
        // payload bytes are skipped by the realign.
        @JvmStatic
        @Nullable
        fun readString(parcel: Parcel, i: Int): String? {
            val readObjectSize = readObjectSize(parcel, i)
            val dataPosition = parcel.dataPosition()
            if (readObjectSize == 0) {
                return null
            }
            val readString = parcel.readString()
            parcel.setDataPosition(dataPosition + readObjectSize)
            return readString
        }

        // Only on API 31 and above, and only when the user's font weight adjustment is set and
        // non-zero, returns a new typeface. Its weight is the original plus the adjustment,
        // clamped to 1..1000. For example, a weight of 400 with +300 gives 700, and 900 with +300
        // clamps to 1000. Int.MAX_VALUE is the platform's "undefined" adjustment. Every other case
        // returns null, meaning the caller keeps its original typeface.
        @JvmStatic
        fun resolveTypefaceWeight(configuration: Configuration, typeface: Typeface?): Typeface? {
            if (Build.VERSION.SDK_INT >= 31) {
                val prefWeight = configuration.fontWeightAdjustment
                if (prefWeight != Int.MAX_VALUE && prefWeight != 0 && typeface != null) {
                    val typeWeight = typeface.weight
                    val newWeight = (prefWeight + typeWeight).coerceIn(1, 1000)
                    return Typeface.create(typeface, newWeight, typeface.isItalic)
                }
            }
            return null
        }

        // Finds the longest duration + startDelay among the items, then inserts an empty animator
        // of that length at index 0 before playing them all together. For example, one animator of
        // 200ms with a 100ms delay and another of 250ms give 300. The caller's list is mutated: it
        // ends up one element longer.
        @JvmStatic
        fun playAnimatorsTogether(set: AnimatorSet, items: ArrayList<Animator>) {
            var duration: Long = 0
            val size = items.size

            for (i in 0 until size) {
                val anim = items[i]
                duration = Math.max(duration, anim.duration + anim.startDelay)
            }
            // ofInt(0, 0) changes nothing; it exists only to carry the computed duration into the
            // set.
            val durationAnim: ValueAnimator = ValueAnimator.ofInt(0, 0)
            durationAnim.duration = duration
            items.add(0, durationAnim)
            set.playTogether(items)
        }

        // Passing true resolves references through to the final value. A theme without the
        // attribute returns null instead of an empty TypedValue.
        @JvmStatic
        fun resolveThemeAttribute(context: Context, attrRes: Int): TypedValue? {
            val outValue = TypedValue()
            return if (context.theme.resolveAttribute(attrRes, outValue, true)) outValue else null
        }

        // Same lookup as resolveThemeAttribute, but a missing attribute throws
        // IllegalArgumentException naming the component and the attribute's resource name.
        @JvmStatic
        fun resolveRequiredAttribute(context: Context, componentName: String, attrRes: Int): TypedValue {
            val attr = resolveThemeAttribute(context, attrRes)
            requireNotNull(attr) {
                String.format(
                    "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    componentName, context.resources.getResourceName(attrRes)
                )
            }
            return attr
        }

        // Returns defaultValue when the attribute is missing or resolves to something other than a
        // boolean, such as an int or a color. Otherwise any non-zero data is true.
        @JvmStatic
        fun resolveBooleanAttribute(
            context: Context,
            attr: Int,
            defaultValue: Boolean
        ): Boolean {
            val attribute =
                resolveThemeAttribute(context, attr)
            return if (attribute != null && attribute.type == TypedValue.TYPE_INT_BOOLEAN) attribute.data != 0 else defaultValue
        }

        // Fixed title and body from two string resources. The "Content" test tag lets UI tests
        // find the column.
        @JvmStatic
        @Composable
        fun HeaderAndSubtitle(
            modifier: Modifier = Modifier,
        ) {
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .padding(16.dp)
                    .testTag("Content")
            ) {
                Text(
                    text = getStringRes(R.string.dietary_preferences2),
                    color = AppColors.textPrimary,
                    style = AppTypography.bodyBold
                )
                Text(
                    text = getStringRes(R.string.dietary_preferences_and),
                    modifier = Modifier.padding(top = 12.dp),
                    color = AppColors.textPrimary,
                    style = AppTypography.body
                )
            }
        }

        // The selected flag lives only inside this chip. It starts false and becomes true on the
        // first click. Nothing here sets it back to false, and the caller cannot reset it. It is
        // lost when the chip leaves the composition. Colors swap between primary and surface
        // through animated transitions.
        @JvmStatic
        @Composable
        fun PreferenceChip(
            modifier: Modifier = Modifier,
            text: String,
            onClick: () -> Unit
        ) {
            val selected = remember { mutableStateOf(false) }
            val scope = rememberCoroutineScope()
            // The empty label only names the animation for inspection tools.
            val containerColor = animateColorAsState(
                if (selected.value) AppColors.primary else AppColors.surface,
                label = ""
            )
            val contentColor = animateColorAsState(
                if (selected.value) AppColors.surface else AppColors.primary,
                label = ""
            )
            Button(
                onClick = {
                    scope.launch {
                        selected.value = true
                        onClick()
                    }
                },
                modifier = modifier
                    .padding(end = 8.dp, bottom = 8.dp)
                    .wrapContentHeight(),
                shape = RoundedCornerShape(24.dp),
                colors = ButtonDefaults.buttonColors(containerColor = containerColor.value),
                border = BorderStroke(1.dp, AppColors.primary)
            ) {
                Text(text = text, color = contentColor.value)
            }
        }

        // One chip per DietaryPreferences value except NOT_SPECIFIED, in enum declaration order. A
        // chip click calls trackEvent and then update with that value. The save button sends
        // NOT_SPECIFIED through the same two callbacks in the same order.
        @JvmStatic
        @Composable
        fun DietaryPreferencesScreen(
            update: (DietaryPreferences) -> Unit,
            trackEvent: (DietaryPreferences) -> Unit
        ){
            Column(modifier = Modifier.fillMaxSize()) {
                // weight(1f) gives the scrolling list all height left after the save button, which
                // keeps the button pinned at the bottom.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(start = 48.dp, top = 56.dp, end = 48.dp, bottom = 16.dp)
                ) {
                    val prefs = DietaryPreferences.values().filter {
                        it != DietaryPreferences.NOT_SPECIFIED
                    }

                    // map is used only to emit one chip per value; the returned list is discarded.
                    prefs.map {
                        PreferenceChip(
                            modifier = Modifier.fillMaxWidth(),
                            text = getStringRes(it.res),
                            onClick = {
                                trackEvent(it)
                                update(it)
                            }
                        )
                    }
                }

                CommonComposables.SaveButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp, bottom = 40.dp),
                    enabled = true,
                    onClick = {
                        trackEvent(DietaryPreferences.NOT_SPECIFIED)
                        update(DietaryPreferences.NOT_SPECIFIED)
                    }
                )
            }
        }

        // Three cases: a null list shows the placeholder with no header, an empty list shows the
        // header over the no-products widget, and a non-empty list shows the header over the grid.
        @JvmStatic
        @Composable
        fun ItemListOrEmpty(modifier: Modifier = Modifier, items: List<Any>?) {
            Column(modifier = modifier.background(AppColors.surfaceVariant)) {
                when {
                    items == null -> EmptyPlaceholder(modifier = Modifier.fillMaxWidth().fillMaxHeight())
                    items.isEmpty() -> {
                        CommonComposables.ScreenHeader(modifier = Modifier.fillMaxWidth().wrapContentHeight())
                        Widgets.NoProducts(modifier = Modifier.fillMaxWidth().fillMaxHeight())
                    }
                    else -> {
                        CommonComposables.ScreenHeader(modifier = Modifier.fillMaxWidth().wrapContentHeight())
                        ProductGrid(modifier = Modifier.fillMaxWidth(), items = items)
                    }
                }
            }
        }

        // The middle shows todayIndex formatted into the "today" string and a "firstDay - lastDay"
        // caption. The two 40dp chevrons call onPrevious and onNext, which default to doing
        // nothing.
        @JvmStatic
        @Composable
        fun DateRangePicker(
            modifier: Modifier = Modifier,
            todayIndex: Int,
            firstDay: String,
            lastDay: String,
            onNext: () -> Unit = {},
            onPrevious: () -> Unit = {}
        ) {
            Row(modifier = modifier, verticalAlignment = Alignment.Top) {
                Image(
                    painter = painterResource(id = R.drawable.ic_chevron_left),
                    contentDescription = "ChevronLeft",
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(40.dp)
                        .clickable { onPrevious() }
                )

                // weight(1f) lets the text column take the width between the chevrons, and the
                // 56dp side padding keeps centered text clear of them.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                ) {
                    Text(
                        text = getStringFormatted(R.string.today, arrayOf(todayIndex)),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 56.dp),
                        color = AppColors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = AppTypography.bodyLarge
                    )
                    Text(
                        text = "$firstDay - $lastDay",
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 56.dp),
                        color = AppColors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = AppTypography.caption
                    )
                }

                Image(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = "ChevronRight",
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(40.dp)
                        .clickable { onNext() }
                )
            }
        }

        // Composes nothing for a null specification. animateContentSize animates the height when
        // the number of visible lines changes.
        @JvmStatic
        @Composable
        fun PriceBreakdown(priceSpecification: PriceSpecification?) {
            priceSpecification ?: return

            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .animateContentSize()
            ) {
                Spacer(modifier = Modifier.size(24.dp))
                Box(
                    modifier = Modifier
                        .background(AppColors.surfaceVariant, RoundedCornerShape(4.dp))
                        .padding(16.dp)
                ) {
                    Column {
                        // Lines with a null displayValue are skipped entirely, spacer included.
                        // For example, three lines with one null label draw two rows before the
                        // total.
                        priceSpecification.specificationLines.forEach { line ->
                            line.displayValue?.let {
                                LabelValueRow(it, Formatters.formatPrice(line.amount, 1))
                                Spacer(modifier = Modifier.size(8.dp))
                            }
                        }
                        LabelValueRow(
                            getStringRes(R.string.total),
                            Formatters.formatPrice(priceSpecification.total, 1),
                            AppTypography.bodyBold.copy(color = AppColors.textPrimary)
                        )
                    }
                }
            }
        }

        // The same weight modifier is applied to both texts, so label and value each get half the
        // row, and the value is right-aligned in its half.
        @JvmStatic
        @Composable
        fun LabelValueRow(
            label: String,
            value: String,
            style: TextStyle = AppTypography.caption.copy(color = AppColors.textSecondary)
        ) {
            Row(verticalAlignment = Alignment.Top) {
                val weight = Modifier.weight(1f)
                Text(text = label, modifier = weight, textAlign = TextAlign.Start, style = style)
                Text(text = value, modifier = weight, textAlign = TextAlign.End, style = style)
            }
        }

        // Minus is enabled only when quantity > 1, and plus only when quantity < maxQuantity. For
        // example, quantity 1 with max 3 disables minus, and quantity 3 with max 3 disables plus.
        // Disabled icons are tinted surfaceVariant. No clamping happens here, so the callbacks
        // must keep the quantity in range.
        @JvmStatic
        @Composable
        fun QuantityControl(
            addQuantity: () -> Unit,
            removeQuantity: () -> Unit,
            quantity: Int,
            maxQuantity: Int
        ) {
            Row(
                modifier = Modifier
                    .border(1.dp, AppColors.textPrimary, RoundedCornerShape(44.dp))
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val canRemove = quantity > 1
                Image(
                    painter = painterResource(id = R.drawable.ic_remove),
                    contentDescription = getStringRes(2132019509),
                    modifier = Modifier.clickable(enabled = canRemove, role = Role.Button) { removeQuantity() },
                    colorFilter = ColorFilter.tint(if (canRemove) AppColors.primary else AppColors.surfaceVariant)
                )

                Text(
                    text = quantity.toString(),
                    modifier = Modifier.padding(horizontal = 12.dp),
                    color = AppColors.textPrimary,
                    textAlign = TextAlign.Left,
                    style = AppTypography.number.copy(textAlign = TextAlign.Left)
                )

                val canAdd = quantity < maxQuantity
                Image(
                    painter = painterResource(id = R.drawable.ic_add),
                    contentDescription = getStringRes(2132019510),
                    modifier = Modifier.clickable(enabled = canAdd, role = Role.Button) { addQuantity() },
                    colorFilter = ColorFilter.tint(if (canAdd) AppColors.primary else AppColors.surfaceVariant)
                )
            }
        }

        // composed gives each use of the modifier its own remembered interaction source.
        // indication = null removes the click ripple. A null price shows only the quantity.
        @JvmStatic
        @Composable
        fun PriceButton(modifier: Modifier = Modifier, quantity: Int, price: Price?, onClick: () -> Unit) {
            Card(
                modifier = modifier.composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onClick() }
                },
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = AppColors.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = quantity.toString())
                    price?.let { Text(text = Formatters.formatPrice(it, 1)) }
                }
            }
        }

        // itemsQuantity becomes the control's upper bound. The reserve button is disabled once
        // wasItemReserved is true. isReserveBtnVisible is rewritten by trackVisibility every time
        // the button is positioned.
        @JvmStatic
        @Composable
        fun QuantityStepper(
            addQuantity: () -> Unit,
            removeQuantity: () -> Unit,
            onReserveClick: () -> Unit,
            quantity: Int,
            itemsQuantity: Int,
            wasItemReserved: Boolean,
            isCheckout: Boolean,
            isReserveBtnVisible: MutableState<Boolean>
        ) {
            Column {
                Spacer(modifier = Modifier.size(24.dp))
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    QuantityControl(
                        addQuantity = addQuantity,
                        removeQuantity = removeQuantity,
                        quantity = quantity,
                        maxQuantity = itemsQuantity
                    )

                    Spacer(modifier = Modifier.size(16.dp))

                    // weight(1f) lets the button fill the row's width left after the quantity
                    // control and spacer.
                    ToggleButton(
                        modifier = Modifier.weight(1f).trackVisibility(isReserveBtnVisible),
                        enabled = !wasItemReserved,
                        checked = isCheckout,
                        onClick = onReserveClick
                    )
                }
                Spacer(modifier = Modifier.size(24.dp))
            }
        }

        // Layers are drawn in Box order: cover image, a dark vertical gradient, a full overlay
        // only when showQuantity is false, the back and favorite buttons, and the bottom info
        // column. mapMarkerViewInfoWindowWidth is used as that column's alpha.
        @JvmStatic
        @Composable
        fun FlashSaleItemCard(
            modifier: Modifier = Modifier,
            elevation: Float,
            showQuantity: Boolean,
            item: FlashSalesItem,
            isFavorite: Boolean,
            mapMarkerViewInfoWindowWidth: Float,
            onFavoriteClick: () -> Unit,
            onBackPressed: () -> Unit,
        ) {
            Box(modifier = modifier) {
                RemoteImage(
                    url = item.information.coverPicture.currentUrl,
                    contentScale = ContentScale.Crop
                )
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Brush.verticalGradient(listOf(Color(0x05171414), Color(0x80252626))))
                )
                if (!showQuantity) {
                    Box(modifier = Modifier.fillMaxSize().background(AppColors.overlay))
                }

                // elevation is added to the fixed 8dp top inset. For example, elevation 24 places
                // both round buttons 32dp from the top.
                val topPadding = (8 + elevation).dp
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp, top = topPadding)
                        .size(40.dp)
                        .align(Alignment.TopStart)
                        .background(AppColors.surface, CircleShape)
                        .clip(CircleShape)
                        .clickable { onBackPressed() },
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_back),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }

                Box(
                    modifier = Modifier
                        .padding(top = topPadding, end = 16.dp)
                        .size(40.dp)
                        .align(Alignment.TopEnd)
                        .background(AppColors.surface, CircleShape)
                        .clip(CircleShape)
                        .clickable { onFavoriteClick() },
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = if (isFavorite) 2131231704 else 2131231707),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }

                Column(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(16.dp)
                        .alpha(mapMarkerViewInfoWindowWidth)
                ) {
                    // With quantity shown, counts above 5 read "5+": 12 shows "5+" and 3 shows
                    // "3". With quantity hidden, a fixed string resource is shown instead.
                    val label = if (showQuantity) {
                        getStringFormatted(
                            2132019320,
                            arrayOf(if (item.itemsAvailable > 5) "5+" else item.itemsAvailable.toString())
                        )
                    } else {
                        getStringRes(2132018000)
                    }
                    Text(
                        text = label,
                        modifier = Modifier
                            .wrapContentSize()
                            .background(
                                if (showQuantity) AppColors.highlight else AppColors.surfaceVariant,
                                RoundedCornerShape(46.dp)
                            )
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        color = if (showQuantity) AppColors.accent else AppColors.textSecondary,
                        style = AppTypography.label
                    )

                    Row(
                        modifier = Modifier.padding(top = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The view is built once from the context by the factory. update binds the
                        // item after creation and again on later recompositions.
                        AndroidView(
                            factory = ::AvailabilityIndicatorView,
                            modifier = Modifier.size(45.dp),
                            update = { view -> view.bind(item, showQuantity) }
                        )
                        // A null store name shows as empty text.
                        Text(
                            text = item.store.storeNameAndBranch ?: "",
                            modifier = Modifier.padding(start = 10.dp).wrapContentSize(),
                            color = AppColors.surface,
                            style = AppTypography.heading
                        )
                    }
                }
            }
        }

        // size is a Float turned into dp, so 48f gives a 48dp circle. Clicks have no ripple, and
        // email becomes the content description for accessibility.
        @JvmStatic
        @Composable
        fun AvatarView(
            modifier: Modifier = Modifier,
            avatarStyle: AbTestCategory,
            showRTLView: Boolean = false,
            email: String = "",
            size: Float = 48f,
            onClick: () -> Unit
        ) {
            Box(
                modifier = modifier
                    .size(size.dp)
                    .clip(CircleShape)
                    .composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onClick() }
                    }
                    .semantics(mergeDescendants = false) { contentDescription = email }
            ) {
                // The ring is drawn as an accent circle, a surface circle inset 2dp and the avatar
                // inset 3dp, leaving a 2dp accent band and a 1dp surface gap.
                if (showRTLView) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(CircleShape)
                            .background(AppColors.accent)
                    )
                    Box(
                        modifier = Modifier
                            .padding(2.dp)
                            .fillMaxSize()
                            .clip(CircleShape)
                            .background(AppColors.surface)
                    )
                }
                Box(
                    modifier = Modifier
                        .padding(3.dp)
                        .fillMaxSize()
                        .align(Alignment.Center)
                        .clip(CircleShape)
                        .background(avatarStyle.backgroundColor)
                ) {
                    val iconRes = avatarStyle.iconRes
                    // An icon resource of 0 or below draws no icon, leaving only the background
                    // color.
                    if (iconRes > 0) {
                        Image(
                            painter = painterResource(id = iconRes),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            colorFilter = ColorFilter.tint(avatarStyle.iconTint)
                        )
                    }
                }
            }
        }

        // The whole block, divider included, is one click target. The address is cut to one line
        // with an ellipsis, and the arrow image is turned -90 degrees.
        @JvmStatic
        @Composable
        fun AddressRow(address: String, onClick: () -> Unit) {
            Column(modifier = Modifier.clickable { onClick() }) {
                Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    Column(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(end = 16.dp)
                    ) {
                        Row(verticalAlignment = Alignment.Top) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_location_pin),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp)
                            )
                            Text(
                                text = address,
                                modifier = Modifier.padding(horizontal = 4.dp).wrapContentSize(),
                                color = AppColors.primary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = AppTypography.body
                            )
                        }
                        // The 20dp start padding lines the caption up under the address text: 16dp
                        // pin plus 4dp text padding.
                        Text(
                            text = getStringRes(2132018232),
                            modifier = Modifier.padding(start = 20.dp, top = 4.dp).wrapContentSize(),
                            color = AppColors.textSecondary,
                            style = AppTypography.caption
                        )
                    }
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow_forward),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .size(24.dp)
                            .rotate(-90f)
                    )
                }
                Dividers.Horizontal(color = AppColors.divider)
            }
        }

        // Only the refresh text is clickable, and it has no ripple. The image sits 110dp in from
        // the end edge above the card.
        @JvmStatic
        @Composable
        fun NoResultsView(modifier: Modifier = Modifier, onClick: () -> Unit) {
            Column(modifier = modifier) {
                Image(
                    painter = painterResource(id = 2131231784),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(end = 110.dp)
                        .wrapContentSize()
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(AppColors.primary, RoundedCornerShape(12.dp))
                        .padding(16.dp)
                ) {
                    Text(
                        text = getStringRes(R.string.no_bags_found),
                        color = AppColors.surface,
                        style = AppTypography.headline
                    )
                    Text(
                        text = getStringRes(R.string.try_reducing_your_filers),
                        modifier = Modifier.padding(top = 8.dp).wrapContentSize(),
                        color = AppColors.surface,
                        style = AppTypography.body
                    )
                    Text(
                        text = getStringRes(R.string.refresh),
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .wrapContentSize()
                            .composed {
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { onClick() }
                            },
                        color = AppColors.surface,
                        style = AppTypography.link
                    )
                }
            }
        }

        // mapMarkerViewInfoWindowWidth sets the alpha of the row's shadow background and of the
        // store name. mapMarkerViewInfoWindowHeight sets the alpha of the pickup line, so the two
        // can fade separately.
        @JvmStatic
        @Composable
        fun CharityItemHeader(
            modifier: Modifier = Modifier,
            item: CharityItem,
            mapMarkerViewInfoWindowWidth: Float,
            mapMarkerViewInfoWindowHeight: Float,
            onBackPressed: () -> Unit
        ) {
            Row(
                modifier = modifier
                    .background(SolidColor(AppColors.shadow), alpha = mapMarkerViewInfoWindowWidth)
                    .statusBarsPadding()
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier
                        .statusBarsPadding()
                        .padding(16.dp)
                        .size(40.dp)
                        .clip(CircleShape)
                        .clickable { onBackPressed() },
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_back),
                        contentDescription = "ArrowBack",
                        modifier = Modifier.size(24.dp)
                    )
                }

                Column(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = item.store.storeNameAndBranch ?: "",
                        modifier = Modifier
                            .padding(top = 24.dp, end = 16.dp)
                            .wrapContentSize()
                            .alpha(mapMarkerViewInfoWindowWidth),
                        color = AppColors.textPrimary,
                        style = AppTypography.title
                    )
                    // The pickup interval is formatted with the composition's context and then
                    // placed into the string resource's placeholder.
                    Text(
                        text = getStringFormatted(
                            R.string.mhm,
                            arrayOf(DateUtils2.formatPickupInterval(LocalContext.current, item.pickupInterval, null, true))
                        ),
                        modifier = Modifier
                            .padding(top = 4.dp, end = 16.dp)
                            .wrapContentSize()
                            .alpha(mapMarkerViewInfoWindowHeight)
                            .padding(bottom = 16.dp)
                            .testTag("PickupInterval"),
                        color = AppColors.textPrimary,
                        style = AppTypography.body
                    )
                }
            }
        }

        // The whole row calls onHeaderClicked with this item, with no ripple. The name, distance
        // and address are each cut to one line with an ellipsis.
        @JvmStatic
        @Composable
        fun StoreCard(
            item: BasicItem,
            showBagsAvailable: Boolean,
            onHeaderClicked: (BasicItem) -> Unit
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onHeaderClicked(item) }
                    }
                    .background(colorResource(id = 2131100808))
                    .padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 14.dp),
                verticalAlignment = Alignment.Top
            ) {
                StoreLogo(item.store.logoPicture.currentUrl, showBagsAvailable)
                Column(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .align(Alignment.CenterVertically)
                ) {
                    Text(
                        text = item.store.storeName.toString(),
                        color = AppColors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.title
                    )
                    Row(
                        modifier = Modifier.padding(top = 4.dp, end = 8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = Formatters.formatDistance(item.distance),
                            color = AppColors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTypography.caption
                        )
                        // A 16dp tall vertical divider separates distance and street address
                        // within the second line.
                        Dividers.Vertical(
                            Modifier.padding(horizontal = 8.dp).height(16.dp),
                            1,
                            AppColors.neutral
                        )
                        Text(
                            text = item.store.storeLocation.address.streetAddress.toString(),
                            color = AppColors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTypography.caption
                        )
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun ConfirmDialog(confirm: () -> Unit, dismiss: () -> Unit) {
            // Back presses and outside taps run dismiss, as the cancel button does.
            // usePlatformDefaultWidth false lets the content set its own width.
            Dialog(
                onDismissRequest = { dismiss() },
                properties = DialogProperties(
                    dismissOnBackPress = true,
                    dismissOnClickOutside = true,
                    usePlatformDefaultWidth = false
                )
            ) {
                // The content receives the same confirm and dismiss callbacks, so its buttons and
                // the dialog's own dismissal share one handler.
                ConfirmDialogContent(confirm = confirm, dismiss = dismiss)
            }
        }

        // Centered tinted product icon, a message and a secondary button; the column takes the
        // size the caller's modifier gives it.
        @JvmStatic
        @Composable
        fun EmptyPlaceholder(modifier: Modifier = Modifier) {
            Column(
                modifier = modifier.background(AppColors.surfaceVariant),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.mhm_product_main_icon),
                    contentDescription = "ProductImage",
                    modifier = Modifier.size(112.dp),
                    colorFilter = ColorFilter.tint(AppColors.neutral)
                )
                Text(
                    text = getStringRes(R.string.all_products_reserved),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 16.dp),
                    color = AppColors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTypography.body
                )
                Widgets.SecondaryButton(
                    modifier = Modifier.padding(top = 24.dp),
                    text = getStringRes(R.string.check_back_we_re_constantly_restocking),
                    onClick = {}
                )
            }
        }

        // Body text for one section entry, paired with SectionTitle in ProductDetailsSection.
        @JvmStatic
        @Composable
        fun ResourceLabel(resId: Int) {
            Text(
                text = getStringRes(resId),
                modifier = Modifier
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                    .fillMaxWidth(),
                color = AppColors.textPrimary,
                style = AppTypography.body
            )
        }

        // The 32dp top padding is what separates consecutive sections in ProductDetailsSection.
        @JvmStatic
        @Composable
        fun SectionTitle(resId: Int) {
            Text(
                text = getStringRes(resId),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp),
                color = AppColors.textPrimary,
                style = AppTypography.subtitle
            )
        }

        // Same frame as TextResButton: 44dp minimum height and full width inside 54dp side
        // margins. Only the label composable differs.
        @JvmStatic
        @Composable
        fun StartButton(onClick: () -> Unit) {
            Button(
                onClick = onClick,
                modifier = Modifier
                    .padding(start = 54.dp, top = 28.dp, end = 54.dp, bottom = 20.dp)
                    .defaultMinSize(minHeight = 44.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary)
            ) {
                StartButtonLabel()
            }
        }

        // Label comes from a string resource id; the frame is shared with StartButton.
        @JvmStatic
        @Composable
        fun TextResButton(textRes: Int, onClick: () -> Unit) {
            Button(
                onClick = onClick,
                modifier = Modifier
                    .padding(start = 54.dp, top = 28.dp, end = 54.dp, bottom = 20.dp)
                    .defaultMinSize(minHeight = 44.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary)
            ) {
                Text(text = getStringRes(textRes))
            }
        }

        // Single-line name with an ellipsis in the subtitle style.
        @JvmStatic
        @Composable
        fun NameText(name: String) {
            Text(
                text = name,
                color = AppColors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.subtitle
            )
        }

        // Two lines of text, of which only the second, link-styled one is clickable.
        @JvmStatic
        @Composable
        fun ContactSupportFooter(onClick: () -> Unit) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = getStringRes(2132018078),
                    modifier = Modifier.padding(top = 26.dp),
                    color = AppColors.textPrimary,
                    style = AppTypography.body
                )
                Text(
                    text = getStringRes(2132018079),
                    modifier = Modifier
                        .padding(top = 6.dp, bottom = 10.dp)
                        .clickable { onClick() },
                    color = AppColors.primary,
                    style = AppTypography.link
                )
            }
        }

        // On first use, loads the class named in the string by reflection and caches it in
        // unityPlayerClass. The method is looked up again on every call. Any Exception, including
        // the class being absent, is only logged, so the caller gets no signal that the message
        // was not sent.
        @JvmStatic
        fun sendUnityMessage(methodName: String, message: String) {
            try {
                if (unityPlayerClass == null) {
                    unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer")
                }

                val method: Method = unityPlayerClass!!.getMethod(
                    "UnitySendMessage",
                    String::class.java,
                    String::class.java,
                    String::class.java
                )
                method.invoke(unityPlayerClass, "UnityFacebookSDKPlugin", methodName, message)
            } catch (e: Exception) {
                Log.e("m9.b", "Failed to send message to Unity", e)
            }
        }

        // Does nothing when either bundle is null. Copies three parcelables from the source's
        // "map_state" child into the target's, then a "position" string and a boolean flag at the
        // top level. Keys missing from the source are not written, so any values already in the
        // target stay.
        @JvmStatic
        fun copyMapOptions(bundle: Bundle?, bundle2: Bundle?) {
            if (bundle == null || bundle2 == null) {
                return
            }
            val mapOptionsBundle = getParcelableFromBundle(bundle, "MapOptions")
            if (mapOptionsBundle != null) {
                putParcelableInBundle(bundle2, "MapOptions", mapOptionsBundle)
            }
            val streetOptionsBundle = getParcelableFromBundle(bundle, "StreetViewPanoramaOptions")
            if (streetOptionsBundle != null) {
                putParcelableInBundle(bundle2, "StreetViewPanoramaOptions", streetOptionsBundle)
            }
            val cameraParcelBundle = getParcelableFromBundle(bundle, "camera")
            if (cameraParcelBundle != null) {
                putParcelableInBundle(bundle2, "camera", cameraParcelBundle)
            }
            // containsKey guards the copy so an absent key is not written into the target as null.
            if (bundle.containsKey("position")) {
                bundle2.putString("position", bundle.getString("position"))
            }
            if (bundle.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
                bundle2.putBoolean(
                    "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
                    bundle.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false)
                )
            }
        }

        // Sets this class's loader on both the outer and nested bundle before reading, so custom
        // Parcelable classes can be unmarshalled. Returns null when there is no "map_state" child
        // or no entry under str.
        @JvmStatic
        fun getParcelableFromBundle(bundle: Bundle, str: String): Parcelable? {
            val contextClassLoader = ComposeParcelUtils::class.java.classLoader
            TextComposables.checkNotNull(contextClassLoader)
            bundle.classLoader = contextClassLoader
            val mapStateBundle = bundle.getBundle("map_state")
                ?: return null
            mapStateBundle.classLoader = contextClassLoader
            return mapStateBundle.getParcelable<Parcelable>(str)
        }

        // Reuses the existing "map_state" child or creates one, stores the parcelable in it and
        // puts the child back. Putting it back is what attaches a newly created child.
        @JvmStatic
        fun putParcelableInBundle(bundle: Bundle, str: String, parcelable: Parcelable) {
            val contextClassLoader = ComposeParcelUtils::class.java.classLoader
            TextComposables.checkNotNull(contextClassLoader)
            bundle.classLoader = contextClassLoader
            var bundle2 = bundle.getBundle("map_state")
            if (bundle2 == null) {
                bundle2 = Bundle()
            }
            bundle2.classLoader = contextClassLoader
            bundle2.putParcelable(str, parcelable)
            bundle.putBundle("map_state", bundle2)
        }

        // Process-wide and starts null; any caller can replace it.
        @JvmStatic
        var imageLoader: ImageLoader? = null

        // Cache for sendUnityMessage: null until the first successful lookup, then reused by every
        // later call.
        @JvmStatic
        var unityPlayerClass: Class<*>? = null

        // The when is exhaustive over TouchState with no else branch, so adding a constant stops
        // compilation here until it is mapped. CLICKED and FIRST_MOVED share one icon.
        @JvmStatic
        @Composable
        fun StateIconButton(
            state: TouchState,
            onClick: () -> Unit,
        ) {
            val iconRes = when (state) {
                TouchState.DEFAULT -> R.drawable.ic_heart
                TouchState.CLICKED, TouchState.FIRST_MOVED -> R.drawable.ic_heart_in_circle
            }
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(60))
                    .clickable { onClick() }
            )
        }

        // Skips offset bytes, then reads up to size bytes, where a size of 0 or below means read
        // to the end. Reads happen in chunks of at most 1024. For example, size 2500 reads 1024,
        // 1024 and then 452. All bytes are collected before one UTF-8 decode, so multi-byte
        // characters split across chunks decode correctly. The stream is closed on both paths, and
        // read failures are rethrown as RuntimeException.
        @JvmStatic
        fun readStreamAsString(inputStream: InputStream, offset: Long, size: Int): String {
            val bufferSize = 1024
            val buffer = ByteArray(bufferSize)
            val stringBuilder = ByteArrayOutputStream()
            var length = 0
            var remaining = if (size > 0) size else Int.MAX_VALUE
            try {
                inputStream.skip(offset)
                // The loop stops once remaining reaches 0 or the stream ends, whichever comes
                // first, so a short stream yields fewer than size bytes without error.
                while (remaining > 0 && inputStream.read(
                        buffer,
                        0,
                        Math.min(remaining, bufferSize)
                    ).also { length = it } != -1
                ) {
                    stringBuilder.write(buffer, 0, length)
                    remaining -= length
                }
                inputStream.close()
            } catch (e: IOException) {
                try { inputStream.close() } catch (ignored: IOException) { }
                throw RuntimeException("Failed to read license or metadata text.", e)
            }
            try {
                return stringBuilder.toString("UTF-8")
            } catch (e2: UnsupportedEncodingException) {
                throw RuntimeException(
                    "Unsupported encoding UTF8. This should always be supported.",
                    e2
                )
            }
        }

        // Marks the state visible once at least half of the element is on screen
        @JvmStatic
        @Composable
        fun Modifier.trackVisibility(isVisible: MutableState<Boolean>): Modifier {
            // visibleHeight is the window-clipped height. For example, with a full height of 200,
            // 90 visible gives 45 and false, while 100 visible gives 50 and true. A zero height
            // gives false before any division.
            return composed {
                onGloballyPositioned { coordinates ->
                    val fullHeight = coordinates.size.height
                    val visibleHeight = coordinates.boundsInWindow().height
                    isVisible.value = fullHeight > 0 && visibleHeight * 100 / fullHeight >= 50
                }
            }
        }

        // isChecked takes isVoucher only on first composition, and later changes to isVoucher are
        // ignored. While isValue is true, every recomposition forces the switch off and calls
        // useVoucher(false), disables the switch, greys the text and shows the info icon. The
        // switch's layout coordinates are written to coordinates each time it is positioned.
        @JvmStatic
        @Composable
        fun PriceWithInfo(
            price: String,
            useVoucher: (Boolean) -> Unit,
            isVoucher: Boolean,
            isValue: Boolean,
            coordinates: MutableState<LayoutCoordinates?>,
            onInfoClick: () -> Unit
        ) {
            val isChecked = remember { mutableStateOf(isVoucher) }
            if (isValue) {
                isChecked.value = false
                useVoucher(false)
            }
            Row(
                modifier = Modifier.padding(horizontal = 16.dp).height(24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val textColor = if (isValue) AppColors.textDisabled else AppColors.textPrimary
                Text(
                    text = getStringRes(2132017600),
                    color = textColor,
                    style = AppTypography.link
                )
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    text = price,
                    modifier = Modifier
                        .background(AppColors.surfaceVariant, RoundedCornerShape(12.dp))
                        .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
                    color = textColor,
                    style = AppTypography.label
                )
                Spacer(modifier = Modifier.weight(1f))
                // A user toggle updates the local state and reports the new value through
                // useVoucher in the same callback.
                Switch(
                    checked = isChecked.value,
                    onCheckedChange = { checked ->
                        isChecked.value = checked
                        useVoucher(checked)
                    },
                    modifier = Modifier.onGloballyPositioned { coordinates.value = it },
                    enabled = !isValue,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = AppColors.surface,
                        checkedTrackColor = AppColors.primary,
                        checkedBorderColor = AppColors.primary,
                        checkedIconColor = AppColors.border,
                        uncheckedThumbColor = AppColors.surfaceVariant,
                        uncheckedTrackColor = AppColors.surfaceVariant,
                        uncheckedBorderColor = AppColors.border,
                        disabledCheckedTrackColor = AppColors.divider,
                        disabledUncheckedTrackColor = AppColors.divider
                    )
                )
                if (isValue) {
                    Spacer(modifier = Modifier.size(8.dp))
                    Image(
                        painter = painterResource(id = R.drawable.ic_more_info),
                        contentDescription = null,
                        modifier = Modifier.clickable(role = Role.Button) { onInfoClick() },
                        colorFilter = ColorFilter.tint(AppColors.textPrimary)
                    )
                }
            }
        }

        // Zero size returns null. Otherwise the creator builds the array from a count inside the
        // payload, and reading resumes at start + size.
        @JvmStatic
        fun <T> readTypedArray(
            parcel: Parcel,
            i: Int,
            creator: Parcelable.Creator<T>
        ): Array<T>? {
            val length =
                readObjectSize(
                    parcel,
                    i
                )
            val startPosition = parcel.dataPosition()
            if (length == 0) return null
            val array = parcel.createTypedArray(creator)
            parcel.setDataPosition(startPosition + length)
            return array
        }
    }
}
