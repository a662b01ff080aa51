package app.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import W.compose
import com.app.tgtg.R

/**
 * The content of a navigation destination that ends a flow (kind 3: the "Thanks" page after a
 * question): called with the animated scope, the back stack entry, the composer and the changed
 * flags, it shows the thanks and a button that runs [onBack].
 */
class ScreenListContent(
    private val onBack: () -> Unit,
    private val kind: Int,
) : Function4<Any?, Any?, Composer, Int, Any?> {
    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int): Any? {
        composer.compose { ThanksPage(onBack) }
        return Unit
    }
}

@Composable
private fun ThanksPage(onBack: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.thanks_title))
        Button(onClick = onBack, modifier = Modifier.padding(top = 16.dp)) {
            Text(text = stringResource(R.string.close))
        }
    }
}
