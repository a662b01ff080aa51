package app.binding

import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Views of the dialog that asks for an email before the newsletter can be turned on (layout
 * dialog_newsletter_email), as the notification settings screen binds them.
 */
class NewsletterEmailDialogBinding(
    @JvmField val root: FrameLayout,
    @JvmField val negativeButton: Button,
    @JvmField val positiveButton: Button,
    @JvmField val container: FrameLayout,
    @JvmField val headline: TextView,
    @JvmField val info: TextView,
)
