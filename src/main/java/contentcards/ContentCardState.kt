package contentcards

/** A content card as a card of the feed shows it: its title and text. */
data class ContentCardState(val title: String, val description: String)
