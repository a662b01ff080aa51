package postpurchase

import W.compose
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.app.tgtg.R

/** The email field's placeholder. */
object EmailSingletons {
    @JvmField
    val placeholder: (Composer, Int) -> Unit = { composer, _ ->
        composer.compose { Text(stringResource(R.string.email_hint)) }
    }
}

/**
 * A field's supporting text: the error whose string id errorRes holds, nothing while it is 0.
 * Kind 0 is the email field, 1 the phone number field.
 */
class ErrorText(private val kind: Int, private val errorRes: MutableIntState) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val res = errorRes.intValue
        if (res != 0) composer.compose { Text(stringResource(res)) }
    }
}

/**
 * A field's change: stores the text and clears the error. Kind 0 is the email, 1 the country code
 * (shown with a "+" that is not stored), 2 the phone number (digits only).
 */
class InputChange(private val value: MutableState<Any?>, private val errorRes: MutableIntState, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(text: Any?) {
        val input = text as String
        value.value = when (kind) {
            1 -> input.removePrefix("+").filter { it.isDigit() }
            2 -> input.filter { it.isDigit() }
            else -> input.trim()
        }
        errorRes.intValue = 0
    }
}
