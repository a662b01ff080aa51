package app.country

import android.content.Context
import android.widget.FrameLayout

/**
 * Content of the help popup of the email code screen; the caller inflates view_help_popup into
 * it. [popupHeight] is the tallest the popup may be.
 */
class HelpPopupView(context: Context) : FrameLayout(context) {
    var popupHeight: Int = 0
}
