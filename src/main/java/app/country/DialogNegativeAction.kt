package app.country

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * The negative button of an alert, picked by kind. 0: the error alert of [ErrorFragment] sends
 * the error as a report, through the apps that take plain text.
 */
class DialogNegativeAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        val fragment = first as Fragment
        val report = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, second as String)
        fragment.startActivity(Intent.createChooser(report, null))
    }
}
