package app.discoveritems

/** An entry of a discover bucket's item list: an item, or a filler card of an empty bucket. */
interface DiscoverItem {
    /** True when both entries show the same on their cards, so the card needs no new bind. */
    fun displayedParametersAreEqual(other: DiscoverItem): Boolean
}

/** One of the two filler cards that stand in an empty bucket ([isFirst] for the first of them). */
data class FillerItem(val isFirst: Boolean) : DiscoverItem {
    override fun displayedParametersAreEqual(other: DiscoverItem): Boolean = this == other
}
