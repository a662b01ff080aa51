/*
 * Draws a full-width save button, padded 24 dp, as the content of an animated-visibility block;
 * tapping it calls the fragment's submitPhoneNumber with the country code, phone number and error
 * holders.
 */
package labels

import W.compose
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.phone.AddPhoneNumberFragment

/**
 * The phone step's submit button (kind 6): hands the code and number to the fragment, which checks
 * the number and saves it on the user.
 */
class SubmitButtonContent(
    private val boxScope: BoxScope,
    private val fragment: AddPhoneNumberFragment,
    private val countryCode: MutableState<Any?>,
    private val phoneNumber: MutableState<Any?>,
    private val errorRes: MutableIntState,
    private val kind: Int,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        composer.compose {
            // The state holders themselves are passed rather than values read during composition,
            // so the fragment gets whatever they contain when the tap happens.
            Button(onClick = { fragment.submitPhoneNumber(countryCode, phoneNumber, errorRes) }, modifier = Modifier.fillMaxWidth().padding(24.dp)) {
                // The label comes from the save string resource, so it follows the app's locale.
                Text(stringResource(R.string.save))
            }
        }
    }
}
