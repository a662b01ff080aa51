package extensions

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/** Runs [action] on each click, after a short press-down bounce of the view. */
fun View.setBouncyClickListener(action: (View) -> Unit) {
    setOnClickListener { view ->
        view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(80L).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(80L).start()
        }.start()
        action(view)
    }
}

/** Runs [action] with the new text after every change of the field's text. */
fun EditText.setTextChangeListener(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = action(s?.toString().orEmpty())
    })
}
