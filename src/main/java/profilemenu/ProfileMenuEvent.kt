package profilemenu

import app.contactus.ContactUsEntryData

/** What a row of the profile menu asks the profile screen to do. */
sealed interface ProfileMenuEvent

/** Go to the menu destination [destinationId]. */
data class OpenDestination(val destinationId: Int) : ProfileMenuEvent

/** Go to the sub-page [destinationId] of the menu. */
data class OpenSubPage(val destinationId: Int) : ProfileMenuEvent

/** Go to the menu section [destinationId]. */
data class OpenSection(val destinationId: Int) : ProfileMenuEvent

/** Go to the screen [destinationId]. */
data class OpenScreen(val destinationId: Int) : ProfileMenuEvent

/** Open the contact form with [entryData]. */
data class OpenContactUs(val entryData: ContactUsEntryData) : ProfileMenuEvent

/** Open the careers page; null [url] uses the app's own careers page. */
data class OpenCareers(val url: String?) : ProfileMenuEvent

/** Open [url] in the app that views it. */
data class OpenLink(val url: String) : ProfileMenuEvent

/** The menu rows that need no data: orders, legal pages and the three ways to sign in. */
enum class ProfileMenuAction : ProfileMenuEvent {
    ORDERS,
    LEGAL,
    LOGIN,
    FACEBOOK_LOGIN,
    EMAIL_LOGIN,
}
