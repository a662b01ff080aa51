package app.onboarding

/** Told the query typed in a field, trimmed. */
typealias SearchQueryListener = (String) -> Unit
