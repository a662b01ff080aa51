package viewstyles

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.ViewCompat

/** View style setters in the form the custom views call them. */
object ViewStyles {
    @JvmStatic
    fun setBackgroundTint(view: View, tint: ColorStateList?) = ViewCompat.setBackgroundTintList(view, tint)

    @JvmStatic
    fun setElevation(view: View, elevation: Float) = ViewCompat.setElevation(view, elevation)
}
