package loading

/** What the loader card shows: its message, or none for the spinner alone. */
class LoaderState(val message: String? = null)
