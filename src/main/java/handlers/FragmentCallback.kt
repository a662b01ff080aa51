package handlers

import app.profile.ProfileFragment

/** One-argument callbacks of fragment screens. Kind 21: the profile's invite card (true: tall layout). */
class FragmentCallback(private val fragment: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (kind) {
            21 -> (fragment as ProfileFragment).openInviteFriends(argument as Boolean)
        }
    }
}
