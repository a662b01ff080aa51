package base

import app.common.AlertType
import onboarding.BaseFragment

/**
 * Base of the fragments that the main screen shows as its pages: a DI-joined fragment that names
 * the main screen page it is.
 */
abstract class ScreenFragment : BaseFragment() {

    /** The main screen page this fragment shows; null when it is not one of them. */
    open fun getScreen(): AlertType? = null
}
