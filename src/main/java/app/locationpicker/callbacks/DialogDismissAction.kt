package app.locationpicker.callbacks

import android.content.DialogInterface
import android.view.View

/** A click that closes the dialog it was made with; kind names the dialog (3: newsletter email). */
class DialogDismissAction(private val dialog: DialogInterface, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
