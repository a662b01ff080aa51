package app.country

/** Told the text of an input field after each edit. */
typealias TextChangeListener = (String) -> Unit
