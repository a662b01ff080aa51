package popups

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** Builds and shows the app's plain dialogs: title, message and up to two buttons. */
class DialogBuilder(private val activity: Activity) {
    private var titleRes = 0
    private var messageRes = 0
    private var positiveRes = 0
    private var neutralRes = 0

    /** Run with the dialog's root view when the positive button is tapped. */
    var positiveBtnAction: ((Any?) -> Unit)? = null

    var cancelable: Boolean = true

    fun setTitleRes(res: Int) { titleRes = res }

    fun setMessageRes(res: Int) { messageRes = res }

    fun setPositiveText(res: Int) { positiveRes = res }

    fun setNeutralText(res: Int) { neutralRes = res }

    fun show(): AlertDialog {
        val builder = AlertDialog.Builder(activity).setCancelable(cancelable)
        if (titleRes != 0) builder.setTitle(titleRes)
        if (messageRes != 0) builder.setMessage(messageRes)
        if (positiveRes != 0) {
            builder.setPositiveButton(positiveRes) { dialog, _ ->
                positiveBtnAction?.invoke(activity.window.decorView)
                dialog.dismiss()
            }
        }
        if (neutralRes != 0) builder.setNeutralButton(neutralRes) { dialog, _ -> dialog.dismiss() }
        return builder.show()
    }
}
