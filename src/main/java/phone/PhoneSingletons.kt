/*
 * Holds one shared lambda, built once, that draws the phone hint through composer.compose.
 */
package phone

import W.compose
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.app.tgtg.R

/** The phone number field's placeholder. */
object PhoneSingletons {
    /**
     * The lambda ignores its Int argument.
     */
    @JvmField
    val placeholder: (Composer, Int) -> Unit = { composer, _ ->
        composer.compose { Text(stringResource(R.string.phone_hint)) }
    }
}
