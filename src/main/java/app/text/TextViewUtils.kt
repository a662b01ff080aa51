package app.text

import android.widget.TextView
import androidx.core.content.ContextCompat

/** Text colours set from colour resources. */
object TextViewUtils {
    @JvmStatic
    fun setTextColorRes(textView: TextView, colorRes: Int) =
        textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
}
