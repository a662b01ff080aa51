package answers

import W.compose
import androidx.compose.runtime.Composer
import com.app.tgtg.activities.helpdesk.ui.answer.AnswerScreen
import helpcenter.HelpCenterViewModel

/** The help centre's answer page (it reads the shared help-centre view model itself). */
object AnswerUi {
    @JvmStatic
    fun Screen(viewModel: HelpCenterViewModel, composer: Composer, changed: Int) {
        composer.compose { AnswerScreen() }
    }
}
