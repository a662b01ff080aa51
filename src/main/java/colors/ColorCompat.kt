package colors

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat

/** Colour resources read with the current theme left out, on every API level. */
object ColorCompat {
    @JvmStatic
    fun getColor(resources: Resources, id: Int): Int = ResourcesCompat.getColor(resources, id, null)
}
