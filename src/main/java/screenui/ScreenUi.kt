/*
 * Compose content that callers invoke with an explicit Composer and change flags instead of as
 * @Composable functions: the help-centre question screen and the profile header row. Both methods
 * build their content through compose on the Composer they are handed, and the header reports each
 * tap back through the untyped callbacks it receives.
 */
package screenui

import W.compose
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.ui.question.QuestionScreen as HelpQuestionScreen
import helpcenter.HelpCenterViewModel

object ScreenUi {
    /** The help centre's question list (it reads the shared help-centre view model itself). */
    @JvmStatic
    fun QuestionScreen(viewModel: HelpCenterViewModel, composer: Composer, changed: Int) {
        composer.compose { HelpQuestionScreen() }
    }

    /**
     * The profile header: the user's name (opens the account), the invite entry, the special
     * rewards entry with a "New" badge while there are unseen rewards, and the settings entry.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun ProfileContent(
        title: String,
        filterState: Any?,
        onOpen: Function0<*>,
        onPick: Function1<*, *>,
        onRewards: Function0<*>,
        showNewRewards: Boolean,
        onMore: Function0<*>,
        composer: Composer,
        changed: Int,
    ) {
        composer.compose {
            // Children are centred vertically. The name button's weight(1f) takes all the width
            // the other three entries leave, so those entries sit at the end of the row.
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { onOpen.invoke() }, modifier = Modifier.weight(1f)) {
                    Text(title, style = MaterialTheme.typography.titleLarge)
                }
                // onPick arrives untyped and is cast to (Boolean) -> Unit, so the caller's lambda
                // must accept a Boolean; the invite entry always passes false.
                TextButton(onClick = { (onPick as (Boolean) -> Unit)(false) }) { Text(stringResource(R.string.invite)) }
                // The badge slot is always supplied, but it draws a Badge only while
                // showNewRewards is true. Otherwise the box holds just the rewards button.
                BadgedBox(badge = { if (showNewRewards) Badge { Text(stringResource(R.string.new_rewards)) } }) {
                    TextButton(onClick = { onRewards.invoke() }) { Text(stringResource(R.string.rewards)) }
                }
                TextButton(onClick = { onMore.invoke() }) { Text(stringResource(R.string.settings)) }
            }
        }
    }
}
