package base

import androidx.fragment.app.Fragment
import app.common.AlertType

/**
 * Base of the fragments that the main screen and the account screens host: each names the main
 * screen page it shows, if it is one.
 */
abstract class ScreenFragment : Fragment() {

    /** The main screen page this fragment shows; null when it is not one of them. */
    open fun getScreen(): AlertType? = null
}
