package app.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Window
import android.widget.TextView
import app.di.ActivityLauncher
import com.app.tgtg.model.remote.item.StoreInformation
import androidx.compose.foundation.clickable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.widget.TextViewCompat
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/** Helpers around a Context: finding its activity, resources, intents and small factories. */
object ContextUtils {

    /** The activity under a chain of context wrappers, or null when there is none. */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /** The activity under the context's wrappers when there is one, else the context itself. */
    @JvmStatic
    fun unwrap(context: Context?): Context? = findActivity(context) ?: context

    @JvmStatic
    fun unwrapContext(context: Context?): Context? = unwrap(context)

    @JvmStatic
    fun getUnwrappedContext(context: Context?): Context? = unwrap(context)

    @JvmStatic
    fun asApplication(context: Context): Application = context.applicationContext as Application

    @JvmStatic
    fun getDrawable(context: Context, res: Int): Drawable? = ContextCompat.getDrawable(context, res)

    @JvmStatic
    fun getDrawableCompat(context: Context, res: Int): Drawable? = ContextCompat.getDrawable(context, res)

    @JvmStatic
    fun applyTextStyle(textView: TextView, styleRes: Int) = TextViewCompat.setTextAppearance(textView, styleRes)

    @JvmStatic
    fun <T : Parcelable> getParcelableExtra(intent: Intent, key: String, type: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(key, type)
        } else {
            @Suppress("DEPRECATION")
            type.cast(intent.getParcelableExtra<Parcelable>(key))
        }

    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, fits: Boolean) = WindowCompat.setDecorFitsSystemWindows(window, fits)

    /** Opens the page in the browser; with no url, the url held by the string resource opens. */
    @JvmStatic
    fun openWebPage(activity: Activity, name: String, url: String?, urlRes: Int) {
        val address = if (url.isNullOrBlank()) activity.getString(urlRes) else url
        Log.i("ContextUtils", "open $name page $address")
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)))
    }

    /** Opens the page of the store [storesItem] (the store's id; a store with none opens nothing). */
    @JvmStatic
    fun openStore(activity: Activity, storesItem: StoreInformation) {
        val storeId = storesItem.storeId ?: return
        ActivityLauncher.openStore(activity, storeId)
    }

    @JvmStatic
    fun createBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    /** A fresh job, the parent of the coroutines a screen starts. */
    @JvmStatic
    fun createJob(): CompletableJob = Job()

    @JvmStatic
    fun booleanKey(name: String): Preferences.Key<Boolean> = booleanPreferencesKey(name)

    @JvmStatic
    fun sp(value: Int): TextUnit = value.sp

    /** [image] as a clickable item; [onClick] runs on a tap while [enabled]. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun ClickableItem(
        modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
        enabled: Boolean,
        image: androidx.compose.ui.graphics.ImageBitmap,
        onClick: () -> Unit,
    ) {
        androidx.compose.foundation.Image(
            bitmap = image,
            contentDescription = null,
            modifier = modifier.clickable(enabled = enabled, onClick = onClick),
        )
    }
}
