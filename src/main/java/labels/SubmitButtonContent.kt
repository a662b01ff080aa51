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
import androidx.lifecycle.ViewModelProvider
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.phone.AddPhoneNumberFragment
import purchaseflow.ArchiveHandler

/**
 * The phone step's submit button (kind 6): a number of fewer than 6 digits sets the error; else
 * the code and number are kept on the user and the flow moves on.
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
            Button(onClick = ::submit, modifier = Modifier.fillMaxWidth().padding(24.dp)) {
                Text(stringResource(R.string.sc1_save))
            }
        }
    }

    private fun submit() {
        val number = phoneNumber.value as String
        if (number.length < 6) {
            errorRes.intValue = R.string.sc1_invalid_phone
            return
        }
        val user = fragment.phoneViewModel.userRepository.getUser()
        user.phoneCountryCode = countryCode.value as String
        user.phoneNumber = number
        ViewModelProvider(fragment.requireActivity())[ArchiveHandler::class.java].onPhoneNumberSaved()
    }
}
