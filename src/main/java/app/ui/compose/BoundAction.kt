package app.ui.compose

import androidx.compose.ui.platform.UriHandler
import charity.CharityDetailsHost

/**
 * A remembered click action bound to two captured values, one job per [kind]. Kind 6: the charity
 * details screen's link opens the host's info page through the screen's UriHandler.
 */
class BoundAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6 -> (second as UriHandler).openUri((first as CharityDetailsHost).infoUrl())
        }
    }
}
