package legal

import androidx.lifecycle.ViewModel
import app.order.redeem.UserRepository

/** The legal screen's state: the user's settings, which name the country's legal pages. */
class LegalViewModel(val settingsRepository: UserRepository) : ViewModel()
