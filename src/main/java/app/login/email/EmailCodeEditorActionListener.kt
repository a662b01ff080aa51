package app.login.email

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.google.android.material.textfield.TextInputEditText

/**
 * IME-action listener for the code input: on the Done action it shows the loading view and
 * submits the typed code to the view model.
 */
class EmailCodeEditorActionListener(
    val activity: EmailCodeAccessActivity,
    val input: TextInputEditText,
) : TextView.OnEditorActionListener {
    /**
     * Returns true only for IME_ACTION_DONE; other actions fall through to default handling.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var consumed = false
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            consumed = true
            activity.binding.loadingView.visibility = View.VISIBLE
            // The code is sent exactly as typed, with no trimming or checks, after the loading
            // view is shown.
            activity.viewModel.submitCode(input.text.toString())
        }
        return consumed
    }
}
