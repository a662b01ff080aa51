package actions

import W.compose
import android.util.Patterns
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
import com.app.tgtg.activities.postpurchase.email.AddEmailFragment
import purchaseflow.ArchiveHandler

/**
 * Submit buttons shown once a field holds text. Kind 4: the post-purchase email step; an address
 * that is not valid sets the error, a valid one moves the flow on.
 */
class ButtonContent(
    private val kind: Int,
    private val boxScope: BoxScope,
    private val fragment: AddEmailFragment,
    private val email: MutableState<Any?>,
    private val errorRes: MutableIntState,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        composer.compose {
            Button(onClick = ::submit, modifier = Modifier.fillMaxWidth().padding(24.dp)) {
                Text(stringResource(R.string.sc1_save))
            }
        }
    }

    private fun submit() {
        val address = email.value as String
        if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            errorRes.intValue = R.string.sc1_invalid_email
            return
        }
        val activity = fragment.requireActivity()
        ViewModelProvider(activity)[ArchiveHandler::class.java].goToNextStep()
    }
}
