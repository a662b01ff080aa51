/*
 * Handles the two answers to the invite-friends prompt: action 0 accepts the invite and any other
 * code declines it. Both paths first check for a network connection. Without one, they only show a
 * long no-connection toast and leave the invite and the loading state unchanged. With a
 * connection, the answer goes to the view model, the shared loading state is set to false, and an
 * analytics event is sent.
 */
package app.discover3

import app.discover3.DiscoverFragment as FragmentDiscover
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.OptInPlacement
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.app.tgtg.R
import app.common.hasInternetConnection

internal class InviteFriendsAction(
    private val fragment: FragmentDiscover,
    private val loading: MutableState<Boolean>,
    private val source: OptInPlacement,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                if (fragment.requireContext().hasInternetConnection()) {
                    fragment.discoverViewModel.respondToInvite(accept = true)
                    loading.value = false
                    // The accept event records the popup as its source and the placement passed in
                    // as its type.
                    fragment.discoverViewModel.analyticsHandler.trackEventWithParams(
                        AnalyticsEvent.ACTION_INVITE_FRIENDS,
                        mapOf(
                            AnalyticsAttribute.SOURCE to OptInPlacement.POPUP.value,
                            AnalyticsAttribute.TYPE to source.value
                        )
                    )
                } else {
                    Toast.makeText(fragment.context, R.string.no_internet_connection, Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                if (fragment.requireContext().hasInternetConnection()) {
                    fragment.discoverViewModel.respondToInvite(accept = false)
                    loading.value = false
                    fragment.discoverViewModel.trackEventWithParam(AnalyticsEvent.ACTION_INVITE_POPUP_DISMISS, AnalyticsAttribute.TYPE, source)
                } else {
                    Toast.makeText(fragment.context, R.string.no_internet_connection, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
