package charityui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.CharityItem

/** The charity item details screen, called with an explicit composer. */
object CharityItemScreens {
    /**
     * One charity item: back, its name, store and description, a link to the programme's info
     * page and the button that goes on. [modifier] null means the default; [changed] and
     * [defaults] are the caller's compose flags.
     */
    @Suppress("UNCHECKED_CAST")
    fun charityItemScreen(
        modifier: Modifier?,
        item: CharityItem,
        onBack: () -> Unit,
        onInfo: () -> Unit,
        onContinue: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            CharityItemScreen(modifier ?: Modifier, item, onBack, onInfo, onContinue)
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

@Composable
private fun CharityItemScreen(
    modifier: Modifier,
    item: CharityItem,
    onBack: () -> Unit,
    onInfo: () -> Unit,
    onContinue: () -> Unit,
) {
    Column(modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
        Text(item.information.name ?: "", fontWeight = FontWeight.Bold)
        item.store.storeNameAndBranch?.let { Text(it) }
        item.information.description?.let { Text(it) }
        TextButton(onClick = onInfo) { Text(stringResource(R.string.about_donations)) }
        Button(onClick = onContinue) { Text(stringResource(R.string.donate)) }
    }
}
