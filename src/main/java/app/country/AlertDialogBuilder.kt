package app.country

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Builds and shows the app's plain alert: a title, a message and one positive button, whose
 * action runs when the button is pressed (the dialog then closes).
 */
class AlertDialogBuilder(private val context: Context) {
    private var title: Int? = null
    private var message: Int? = null
    private var positiveButton: Int = android.R.string.ok
    private var positiveAction: () -> Unit = {}

    fun setTitle(title: Int) {
        this.title = title
    }

    fun setMessage(message: Int) {
        this.message = message
    }

    fun setPositiveButton(text: Int) {
        positiveButton = text
    }

    fun setPositiveButtonAction(action: () -> Unit) {
        positiveAction = action
    }

    fun show(): AlertDialog {
        val builder = AlertDialog.Builder(context)
        title?.let { builder.setTitle(it) }
        message?.let { builder.setMessage(it) }
        builder.setPositiveButton(positiveButton) { _, _ -> positiveAction() }
        return builder.show()
    }
}
