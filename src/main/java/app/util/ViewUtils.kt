package app.util

import android.widget.PopupWindow
import app.common.DimensionUtils
import app.common.dimPopup

/** View measures and popup helpers of the compose screens. */
object ViewUtils {
    /** This many dp in pixels. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = DimensionUtils.dpToPx(dp)

    /** Dims the screen behind the showing popup. */
    @JvmStatic
    fun dimBehind(popupWindow: PopupWindow) = popupWindow.dimPopup()
}
