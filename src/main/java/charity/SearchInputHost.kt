package charity

/** The state of the charity schedule as the screen shows it: [Idle] while loading, or [Success]. */
sealed class SearchInputHost

/** No schedule yet: the week is being loaded, or the load failed. */
object Idle : SearchInputHost()
