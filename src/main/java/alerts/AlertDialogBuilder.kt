/*
 * Collects its settings in fields and setters and builds the whole view in show: a white vertical
 * layout with the optional title, message and button row, placed in a full-width popup centred on
 * the anchor. Texts, title and cancellability are read only in show, but the button actions are
 * read when a button is tapped.
 */
package alerts

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.callbacks.UiActionHandler

/**
 * An alert shown as a popup over a screen's view ([setCustomView]): a title, a message and up to
 * two buttons. Each button runs its action and closes the alert; closing it in any way runs
 * [onDismiss] first (UiActionHandler kind 19). A cancellable alert also closes on a touch outside.
 */
class AlertDialogBuilder(private val context: Context) {
    var onDismiss: (() -> Unit)? = null
    var isCancellable: Boolean = false
    var message: String? = null
    var positiveAction: (() -> Unit)? = null
    var negativeAction: (() -> Unit)? = null

    private var anchor: View? = null
    private var title: Int? = null
    private var positiveText: Int? = null
    private var negativeText: Int? = null

    fun setCustomView(view: View) {
        anchor = view
    }

    fun setTitle(title: Int) {
        this.title = title
    }

    fun setPositiveButtonText(text: Int) {
        positiveText = text
    }

    fun setNegativeButtonText(text: Int) {
        negativeText = text
    }

    fun show(): PopupWindow {
        // 24dp converted to pixels; e.g. a density of 2.0 gives 48 px of padding on every side.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(Color.WHITE)
        }
        // The last argument makes the popup focusable at creation; focus is set again below from
        // isCancellable.
        val popup = PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val close = UiActionHandler(19, this, popup)
        title?.let { content.addView(TextView(context).apply { setText(it); textSize = 20f }) }
        message?.let { content.addView(TextView(context).apply { text = it; textSize = 16f }) }
        val buttons = LinearLayout(context).apply { gravity = Gravity.END }
        // A button is added only when its text id was set. The negative button goes first, so it
        // sits left of the positive one in the end-aligned row.
        negativeText?.let { text ->
            buttons.addView(Button(context).apply {
                setText(text)
                // The dismiss listener is cleared before closing, so a button close does not run
                // onDismiss a second time through the popup's own listener.
                setOnClickListener { negativeAction?.invoke(); popup.setOnDismissListener(null); close.invoke(it) }
            })
        }
        positiveText?.let { text ->
            buttons.addView(Button(context).apply {
                setText(text)
                setOnClickListener { positiveAction?.invoke(); popup.setOnDismissListener(null); close.invoke(it) }
            })
        }
        content.addView(buttons)
        // Outside touches and focus both follow isCancellable, so a non-cancellable alert closes
        // only through its buttons.
        popup.isOutsideTouchable = isCancellable
        popup.isFocusable = isCancellable
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Only a cancellable alert gets this listener, since only it can close without a button.
        if (isCancellable) popup.setOnDismissListener { onDismiss?.invoke() }
        // With no anchor set, the popup is built but returned without being shown.
        val parent = anchor ?: return popup
        popup.showAtLocation(parent, Gravity.CENTER, 0, 0)
        return popup
    }
}
