package app.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

/** This many dp in pixels, as a property: 24.toPx. */
val Int.toPx: Int
    get() = DimensionUtils.dpToPx(this)

fun Context.isTablet(): Boolean = DimensionUtils.isTablet(this)

fun Context.isInternetConnected(): Boolean = DimensionUtils.isConnected(this)

fun Context.hasInternetConnection(): Boolean = DimensionUtils.isConnected(this)

fun String?.isEmptyUrl(): Boolean = DimensionUtils.isEmptyUrl(this)

/** The ISO date as a date for display, such as "1 May 2024". */
/** Milliseconds of an ISO date string; 0 (the epoch) when it is missing or can't be read. */
fun String?.toEpochMillis(): Long = DateUtils2.parseMillis(this)

/** Opens this app's page in the system settings, where the user can grant permissions. */
fun launchSystemDetailsSettings(context: Context) = context.startActivity(
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
)

fun String?.toFormattedDate(): String = DateUtils2.formatDate(this)

fun String?.loadLogo(imageView: ImageView) = DimensionUtils.loadLogo(this, imageView)

fun ImageView.clearImage() = DimensionUtils.clearImage(this)

fun ImageView.clear() = DimensionUtils.clearImage(this)

fun View.onClick(action: (View) -> Any?) = setOnClickListener { action(it) }

/** Colours both the status bar and the navigation bar; lightBars draws their icons dark. */
fun Window.applySystemBarColor(context: Context, colorRes: Int, lightBars: Boolean) {
    DimensionUtils.setStatusBarColor(this, context, colorRes, lightBars)
    @Suppress("DEPRECATION")
    navigationBarColor = ContextCompat.getColor(context, colorRes)
    WindowCompat.getInsetsController(this, decorView).isAppearanceLightNavigationBars = lightBars
}

/** Dims the screen behind the showing popup. */
fun PopupWindow.dimPopup() {
    val container = contentView.rootView
    val params = container.layoutParams as? WindowManager.LayoutParams ?: return
    params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
    params.dimAmount = 0.5f
    val windowManager = contentView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    windowManager.updateViewLayout(container, params)
}
