/*
 * Adapts a Consumer<Editable> to TextWatcher. The before and on-change callbacks are empty, and
 * only afterTextChanged passes the Editable on.
 */
package app.common

import android.text.Editable
import android.text.TextWatcher
import androidx.core.util.Consumer

class ConsumerTextWatcher(val onTextChangedBehavior: Consumer<Editable>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) = onTextChangedBehavior.accept(s)
}
