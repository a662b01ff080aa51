package app.colors

import android.content.Context
import androidx.core.content.ContextCompat

/** Colours of the app's resources. */
object ColorResources {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
