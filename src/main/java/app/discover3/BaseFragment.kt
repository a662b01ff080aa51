package app.discover3

import app.common.AlertType

/**
 * Base of the main screen's tab fragments: a fragment of the app's DI graph that names the tab of
 * the bottom navigation it stands for.
 */
abstract class BaseFragment : onboarding.BaseFragment() {

    /** The bottom-navigation tab this fragment is shown under. */
    abstract fun getTab(): AlertType
}
