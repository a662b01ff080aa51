package resources

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat

/** A colour resource read through the app's resources, with no theme. */
object ColorCompat {
    @JvmStatic
    fun getColor(resources: Resources, colorRes: Int): Int = ResourcesCompat.getColor(resources, colorRes, null)
}
