package profilemenu

/** One row of the profile menu: its text and what a tap on it asks for. */
data class ProfileMenuEntry(val title: String, val event: ProfileMenuEvent)

/** The profile menu as shown: its rows, and where their taps go (the profile screen). */
class ProfileMenuState(
    val entries: List<ProfileMenuEntry>,
    val onEvent: (ProfileMenuEvent) -> Unit,
)
