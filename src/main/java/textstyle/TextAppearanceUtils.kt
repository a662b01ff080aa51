package textstyle

import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Applies a text appearance style to a text view. */
object TextAppearanceUtils {
    @JvmStatic
    fun setTextStyle(textView: TextView, style: Int) = TextViewCompat.setTextAppearance(textView, style)
}
