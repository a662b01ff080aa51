package app.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The app's confirmation alert with an icon: a title, a message (text given at run time) followed
 * by a description, and a positive button whose action runs when it is pressed.
 */
class IconAlertDialogBuilder(private val context: Context) {
    private var titleRes: Int? = null
    private var descriptionRes: Int? = null
    private var positiveButtonRes: Int = android.R.string.ok
    var message: String = ""
    var iconRes: Int? = null
    var positiveBtnAction: () -> Unit = {}

    fun setTitleRes(res: Int) {
        titleRes = res
    }

    fun setDescriptionRes(res: Int) {
        descriptionRes = res
    }

    fun setPositiveButtonRes(res: Int) {
        positiveButtonRes = res
    }

    fun show(): AlertDialog {
        val text = listOfNotNull(message.ifEmpty { null }, descriptionRes?.let { context.getString(it) }).joinToString("\n\n")
        val builder = AlertDialog.Builder(context).setMessage(text)
        titleRes?.let { builder.setTitle(it) }
        iconRes?.let { builder.setIcon(it) }
        builder.setPositiveButton(positiveButtonRes) { _, _ -> positiveBtnAction() }
        return builder.show()
    }
}
