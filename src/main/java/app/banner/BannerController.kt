package app.banner

import app.binding.MainActivityBinding

/**
 * One banner (and its popup) of the main screen. A pending banner still has to be shown; a
 * persistent one stays up until its cause goes away.
 */
abstract class BannerController {

    abstract val type: BannerType

    abstract val isPersistent: Boolean

    abstract val isPending: Boolean

    /** Hides the banner at the top of the main screen. */
    abstract fun hideAlertBanner(mainViewBinding: MainActivityBinding)

    /** Closes the popup or tooltip that belongs to the banner. */
    abstract fun dismissPopup(mainViewBinding: MainActivityBinding)

    /** The user dismissed the banner: it is no longer pending. */
    abstract fun markDismissed()

    /** Takes the banner and its popup off the screen. */
    fun reset(mainViewBinding: MainActivityBinding) {
        hideAlertBanner(mainViewBinding)
        dismissPopup(mainViewBinding)
    }
}
