package app.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Drawables of the app's resources; null when the id names none. */
object DrawableResources {
    @JvmStatic
    fun get(context: Context, drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)

    @JvmStatic
    fun getDrawable(context: Context, drawableRes: Int): Drawable? = get(context, drawableRes)
}
