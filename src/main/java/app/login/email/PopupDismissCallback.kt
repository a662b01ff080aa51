package app.login.email

import android.view.View
import android.widget.PopupWindow

/**
 * Click callback that dismisses [popupWindow]; [field] tells the call sites apart.
 */
class PopupDismissCallback(
    val popupWindow: PopupWindow,
    val field: Int,
) : (View) -> Unit {
    /**
     * Every field value dismisses the window. PopupWindow.dismiss does nothing when the window is
     * not showing.
     */
    override fun invoke(view: View) {
        when (field) {
            0 -> {
                popupWindow.dismiss()
            }
            else -> {
                popupWindow.dismiss()
            }
        }
    }
}
