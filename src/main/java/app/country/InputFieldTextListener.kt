/*
 * On each text change, clears the input field's error and passes the trimmed text to the listener.
 * The listener must be a SearchQueryListener or the cast throws.
 */
package app.country

import android.text.Editable
import app.onboarding.SearchQueryListener
import com.app.tgtg.customview.InputFieldView

class InputFieldTextListener(
    val inputField: InputFieldView,
    val function: TextChangeListener,
    val type: Int,
) : Function1<Editable, Unit> {
    override fun invoke(editable: Editable) {
        inputField.clearError()
        (this.function as SearchQueryListener).invoke(editable.toString().trim())
    }
}
