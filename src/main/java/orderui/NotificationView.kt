package orderui

import android.content.Context
import android.widget.TextView
import com.app.tgtg.R

/** A banner that asks for notifications while they are off for the app. */
class NotificationView(context: Context) : TextView(context) {
    init {
        setText(R.string.orders_notifications_banner)
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    /** Hides the banner when notifications are on, shows it when they are off. */
    fun setupView(notificationsEnabled: Boolean) {
        visibility = if (notificationsEnabled) GONE else VISIBLE
    }
}
