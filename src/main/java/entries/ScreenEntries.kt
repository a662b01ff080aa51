package entries

import W.compose
import androidx.compose.runtime.Composer
import com.app.tgtg.activities.helpdesk.ui.topic.TopicScreen as HelpTopicScreen
import helpcenter.HelpCenterViewModel

/** Screen entry points composed with an explicit composer. */
object ScreenEntries {
    /** The help centre's topic list (it reads the shared help-centre view model itself). */
    @JvmStatic
    fun TopicScreen(viewModel: HelpCenterViewModel, composer: Composer, changed: Int) {
        composer.compose { HelpTopicScreen() }
    }
}
