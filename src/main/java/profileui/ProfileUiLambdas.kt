package profileui

import profilemenu.ProfileMenuEntry

/** Small functions the profile menu list hands to its rows. */
object ProfileUiLambdas {
    /** The content type of a menu row, by the kind of event it sends. */
    @JvmField
    val entryType: (Any?) -> Any? = { entry -> (entry as ProfileMenuEntry).event::class.java.simpleName }
}
