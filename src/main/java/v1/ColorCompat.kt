package v1

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Colour and font lookups that work on every API level (hand on to ResourcesCompat). */
object ColorCompat {
    @JvmStatic
    fun getColor(resources: Resources, id: Int): Int = ResourcesCompat.getColor(resources, id, null)

    @JvmStatic
    fun getFont(context: Context, id: Int): Typeface? = ResourcesCompat.getFont(context, id)
}
