package app.ui.compose2

/** What a simple information screen shows: its [title] and its [message]. */
class ScreenData(val title: String, val message: String)
