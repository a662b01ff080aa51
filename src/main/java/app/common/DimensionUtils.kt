package app.common

import com.app.tgtg.model.remote.item.ItemTagInfo
import com.app.tgtg.model.remote.item.response.ItemState
import android.app.Activity
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.SystemClock
import android.text.Html
import android.text.Spanned
import android.util.Patterns
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import coil.load
import coil.transform.CircleCropTransformation
import coil.dispose

/**
 * Shared view helpers: dp to pixel sizes, screen and network checks, text checks, image loading
 * into image views, the status bar and the tag chip colours.
 */
object DimensionUtils {

    // Sizes

    @JvmStatic
    fun dpToPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

    @JvmStatic
    fun toPx(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun getStatusBarHeight(resources: Resources): Int {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    // Screen and device

    /** A tablet is a screen whose smallest width is at least 600dp. */
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    @JvmStatic
    fun isLargeScreen(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE || isTablet(context)

    @JvmStatic
    fun isAccessibilityEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        return manager != null && manager.isEnabled && manager.isTouchExplorationEnabled
    }

    /** Tooltips are hidden while a screen reader is on, where they would cover the content. */
    @JvmStatic
    fun shouldHideTooltips(context: Context): Boolean = isAccessibilityEnabled(context)

    /** Time in milliseconds since boot, for measuring how long a load takes. */
    @JvmStatic
    fun timestamp(): Long = SystemClock.elapsedRealtime()

    // Network

    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = isConnected(context)

    @JvmStatic
    fun isOnline(context: Context): Boolean = isConnected(context)

    @JvmStatic
    fun isAvailable(context: Context): Boolean = isConnected(context)

    /** A screen can open another one while it is connected and not finishing. */
    @JvmStatic
    fun canNavigate(activity: Activity): Boolean = !activity.isFinishing && isConnected(activity)

    // Text

    @JvmStatic
    fun isEmptyUrl(url: String?): Boolean = url.isNullOrBlank()

    @JvmStatic
    fun isMissing(text: String?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun isBlank(text: String?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun isBlankText(text: String?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun isEmptyText(text: String?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isValidEmail(email: String?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    /** An international number: a plus sign and 6 to 15 digits. */
    @JvmStatic
    fun isValidPhone(phone: String?): Boolean =
        phone != null && Regex("^\\+[0-9]{6,15}$").matches(phone.replace(" ", ""))

    @JvmStatic
    fun fromHtml(html: String): Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html)
        }

    // Images

    @JvmStatic
    fun loadImage(url: String?, imageView: ImageView) {
        imageView.load(url) { crossfade(true) }
    }

    @JvmStatic
    fun loadCoverImage(url: String?, imageView: ImageView) = loadImage(url, imageView)

    @JvmStatic
    fun display(url: String?, imageView: ImageView) = loadImage(url, imageView)

    @JvmStatic
    fun displayIcon(url: String?, imageView: ImageView) = loadImage(url, imageView)

    /** Logos are shown cut to a circle. */
    @JvmStatic
    fun loadLogo(url: String?, imageView: ImageView) {
        imageView.load(url) { transformations(CircleCropTransformation()) }
    }

    @JvmStatic
    fun displayLogo(url: String?, imageView: ImageView) = loadLogo(url, imageView)

    /** The placeholder shows while loading, and stays when the url is missing or fails. */
    @JvmStatic
    fun loadImageWithPlaceholder(url: String?, imageView: ImageView, placeholder: Int) {
        imageView.load(url) {
            placeholder(placeholder)
            error(placeholder)
            fallback(placeholder)
        }
    }

    @JvmStatic
    fun loadCircleImage(url: String?, imageView: ImageView, placeholder: Int) {
        imageView.load(url) {
            placeholder(placeholder)
            error(placeholder)
            fallback(placeholder)
            transformations(CircleCropTransformation())
        }
    }

    /** Cancels a pending load and empties the view, so a recycled view shows no old image. */
    @JvmStatic
    fun clearImage(imageView: ImageView) {
        imageView.dispose()
        imageView.setImageDrawable(null)
    }

    @JvmStatic
    fun clear(imageView: ImageView) = clearImage(imageView)

    // Window

    /**
     * Colours the status bar with the colour resource; darkText draws its icons dark, for
     * light colours.
     */
    @JvmStatic
    fun setStatusBarColor(window: Window, context: Context, color: Int, darkText: Boolean) {
        @Suppress("DEPRECATION")
        window.statusBarColor = ContextCompat.getColor(context, color)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = darkText
    }

    @JvmStatic
    fun applyWindowStyle(window: Window, context: Context, colorRes: Int, lightStatusBar: Boolean) =
        setStatusBarColor(window, context, colorRes, lightStatusBar)

    /**
     * Sets how the activity's window is drawn: fitsSystemWindows false draws edge to edge,
     * lightStatusBar draws the status bar icons dark; mode is the soft input adjust mode.
     */
    @JvmStatic
    fun setupWindow(activity: Activity, fitsSystemWindows: Boolean, lightStatusBar: Boolean, mode: Int) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, fitsSystemWindows)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightStatusBar
        window.setSoftInputMode(mode)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        hideKeyboard(view)
    }

    /** Shows the error's message in a short toast. */
    @JvmStatic
    fun showError(context: Context, error: Throwable?) {
        val message = error?.localizedMessage?.takeIf { it.isNotBlank() } ?: "Something went wrong"
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    // Tag chips: the colours follow the tag id, so tags with the same id always look alike.

    private val tagGreen = Color(0xFF00615F)
    private val tagBlue = Color(0xFF1D4ED8)
    private val tagOrange = Color(0xFFB45309)

    @JvmStatic
    fun tagColor(id: String?): Color = when (id) {
        "DYNAMIC_PRICE" -> tagOrange
        null, "" -> tagGreen
        else -> if (id.startsWith("NEW") || id.contains("SELLING")) tagBlue else tagGreen
    }

    /** A pale tint of the tag colour, under text drawn in tagTextColor. */
    @JvmStatic
    fun tagBackgroundColor(id: String?): Color = tagColor(id).copy(alpha = 0.12f)

    @JvmStatic
    fun tagTextColor(id: String?): Color = tagColor(id)

    @JvmStatic
    fun getTagColor(id: String?): Color = tagBackgroundColor(id)

    @JvmStatic
    fun getTagTextColor(id: String?): Color = tagTextColor(id)

    /** The item's name, or the generic bag name when the store gave none. */
    @JvmStatic
    fun getItemName(context: Context, item: BasicItem): String =
        item.information.name?.takeIf { it.isNotBlank() } ?: context.getString(R.string.itemview_default_item_name)

    /** Whether the item can be bought now: available, or with few left. */
    @JvmStatic
    fun isAvailable(item: BasicItem): Boolean =
        item.itemState == ItemState.AVAILABLE || item.itemState == ItemState.FEW_LEFT

    /** The item's title on a card, as [getItemName]. */
    @JvmStatic
    fun getItemTitle(context: Context, item: BasicItem): String = getItemName(context, item)

    /** The item's description on the item list's card, as [getItemName]. */
    @JvmStatic
    fun getItemListDescription(context: Context, item: BasicItem): String = getItemName(context, item)

    /** The tags' texts for reading aloud, each followed by "... "; "" without tags. */
    @JvmStatic
    fun getItemTagsName(tags: List<ItemTagInfo>?): String =
        tags.orEmpty().joinToString("") { it.shortText + "... " }

    /** What a card shows instead of the pickup time for a sold-out or ended item; "" otherwise. */
    @JvmStatic
    fun getStatusText(context: Context, item: BasicItem): String = when (item.itemState) {
        ItemState.SOLD_OUT -> context.getString(R.string.items_status_sold_out)
        ItemState.SALES_ENDED -> context.getString(R.string.items_status_sales_ended)
        else -> ""
    }

    /** What a sold-out or ended item shows instead of its pickup time, as [getStatusText]. */
    @JvmStatic
    fun getSoldOutText(context: Context, item: BasicItem): String = getStatusText(context, item)

    /** Whether the device is a tablet, as [isTablet]. */
    @JvmStatic
    fun isTabletDevice(context: Context): Boolean = isTablet(context)

    /** Loads a store logo, as [loadLogo]. */
    @JvmStatic
    fun loadLogoImage(url: String?, imageView: ImageView) = loadLogo(url, imageView)

    /** The tags for reading aloud, as [getItemTagsName]. */
    @JvmStatic
    fun getTagsDescription(tags: List<ItemTagInfo>?): String = getItemTagsName(tags)

    /** Whether the item is still on sale: it has no purchase end, or that end is still to come. */
    @JvmStatic
    fun isPurchasable(item: BasicItem): Boolean =
        item.purchaseEndTime?.let { DateUtils2.parseDate(it) > System.currentTimeMillis() } ?: true

    /** The search distance in km, as the map's item requests send it. */
    @JvmStatic
    fun searchRadius(): Double = common.getSearchRadius()
}
