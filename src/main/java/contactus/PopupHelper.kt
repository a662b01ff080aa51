package contactus

import android.view.View
import android.widget.PopupWindow

/**
 * Keeps the one popup a contact screen shows at a time (a picker anchored to a field). Back
 * handling reads [popup] to tell whether it is showing.
 */
class PopupHelper {
    var popup: PopupWindow? = null
        private set

    /** Shows [content] under [anchor], replacing a popup that is still open. */
    fun show(anchor: View, content: View) {
        dismiss()
        val window = PopupWindow(content, anchor.width, PopupWindowHeight, true)
        window.isOutsideTouchable = true
        window.showAsDropDown(anchor)
        popup = window
    }

    fun dismiss() {
        popup?.dismiss()
        popup = null
    }

    private companion object {
        const val PopupWindowHeight = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
