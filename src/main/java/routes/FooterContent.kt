package routes

import W.compose
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.app.tgtg.R
import purchaseflow.ArchiveHandler

/**
 * The footer of a post-purchase step while its field is empty: a skip button that moves the flow
 * on without saving. Kind 11 is the email step, 12 the phone step.
 */
class FooterContent(private val kind: Int, private val boxScope: BoxScope, private val fragment: Fragment) :
    (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        composer.compose {
            TextButton(
                onClick = { ViewModelProvider(fragment.requireActivity())[ArchiveHandler::class.java].goToNextStep() },
                modifier = Modifier.fillMaxWidth().padding(24.dp),
            ) { Text(stringResource(R.string.skip)) }
        }
    }
}
