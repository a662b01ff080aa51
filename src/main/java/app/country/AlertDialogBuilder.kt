package app.country

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Builds and shows the app's plain alert: a title, a message, a positive and an optional negative
 * button, whose actions run when the button is pressed (the dialog then closes). Each setter
 * returns the builder, so calls can be chained.
 */
class AlertDialogBuilder(private val context: Context?) {
    /** The title's string resource; null shows no title. */
    @set:JvmName("assignTitle")
    /** A string resource id (Int) or the title text itself (CharSequence). */
    var title: Any? = null
    private var messageRes: Int? = null
    /** A message given as text, shown when no message resource is set. */
    @set:JvmName("assignMessage")
    var message: String? = null
    /** An icon shown beside the title. */
    var iconRes: Int? = null
    /** Run when the positive button is pressed, after the action given with the button. */
    var positiveBtnAction: (() -> Any?)? = null
    /** Run when the negative button is pressed, after the action given with the button. */
    var negativeBtnAction: (() -> Any?)? = null
    /** Run when the dialog is dismissed by any means. */
    var dismissListener: (() -> Any?)? = null
    private var positiveButton: Int = android.R.string.ok
    private var positiveAction: () -> Unit = {}
    private var negativeButton: Int? = null
    private var negativeAction: () -> Unit = {}
    private var dismissAction: (() -> Unit)? = null
    /** Whether back or a tap outside closes the dialog. */
    @set:JvmName("assignCancelable")
    var cancelable = true

    /** Whether a button closes the dialog; the plain dialog's buttons always do. */
    var autoDismiss: Boolean = true

    fun setTitle(title: Int?) = apply {
        this.title = title
    }

    fun setMessage(message: Int) = apply {
        this.messageRes = message
    }

    fun setPositiveButton(text: Int) = apply {
        positiveButton = text
    }

    fun setPositiveButton(text: Int, action: () -> Unit) = apply {
        positiveButton = text
        positiveAction = action
    }

    fun setPositiveButtonAction(action: () -> Unit) = apply {
        positiveAction = action
    }

    fun setNegativeButton(text: Int) = apply {
        negativeButton = text
    }

    fun setNegativeButton(text: Int, action: () -> Unit) = apply {
        negativeButton = text
        negativeAction = action
    }

    /** Runs when the dialog is dismissed by any means. */
    fun setDismissListener(action: () -> Unit) = apply {
        dismissAction = action
    }

    fun setCancelable(cancelable: Boolean) = apply {
        this.cancelable = cancelable
    }

    /** The same flag as [setCancelable], as a property. */
    var isCancelable: Boolean
        get() = cancelable
        @JvmName("updateCancelable") set(value) {
            cancelable = value
        }

    /** Whether a tap outside the shown dialog closes it (only while it is cancelable). */
    var isCanceledOnTouchOutside: Boolean = true

    /** The animation file named for the dialog's header; the plain dialog shows no animation. */
    var animationFile: String? = null

    /** Whether the message is HTML with links that open when tapped. */
    var hasLinks: Boolean = false

    /** The activity the dialog is shown over, when the context is one. */
    val activity: android.app.Activity?
        get() = context as? android.app.Activity

    /** The view the dialog shows over; the plain dialog takes its window from the context. */
    fun setRootView(view: android.view.View) = apply {}

    fun setAnchorView(view: android.view.View) = setRootView(view)

    /** The positive button's label. */
    fun setButtonText(text: Int) = setPositiveButton(text)

    /** Runs [action] on the positive button; its result is not used. */
    fun setPositiveAction(action: () -> Any?) = apply {
        positiveAction = { action() }
    }

    fun show(): AlertDialog {
        val builder = AlertDialog.Builder(context!!)
        when (val t = title) {
            is Int -> builder.setTitle(t)
            is CharSequence -> builder.setTitle(t)
        }
        iconRes?.let { builder.setIcon(it) }
        val text = messageRes?.let { context.getString(it) } ?: message
        text?.let { builder.setMessage(if (hasLinks) androidx.core.text.HtmlCompat.fromHtml(it, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY) else it) }
        builder.setPositiveButton(positiveButton) { _, _ -> positiveAction(); positiveBtnAction?.invoke() }
        negativeButton?.let { builder.setNegativeButton(it) { _, _ -> negativeAction(); negativeBtnAction?.invoke() } }
        if (dismissAction != null || dismissListener != null) {
            builder.setOnDismissListener { dismissAction?.invoke(); dismissListener?.invoke() }
        }
        builder.setCancelable(cancelable)
        return builder.show().also {
            it.setCanceledOnTouchOutside(cancelable && isCanceledOnTouchOutside)
            if (hasLinks) it.findViewById<android.widget.TextView>(android.R.id.message)?.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        }
    }
}
