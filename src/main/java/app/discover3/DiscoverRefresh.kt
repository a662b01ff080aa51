package app.discover3

/** Loads the discover page again from its first bucket (after the user's email was confirmed). */
fun DiscoverFragment.refreshContent() = loadDiscoverData(0)
