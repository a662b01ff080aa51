package app.favorites.item

/**
 * Work the favourites list posts to the main looper: kind 1 fetches the next page (the end of the
 * list came on screen); any other kind tracks the impressions of the rows on screen.
 */
class ScrollRunnable(private val fragment: FavoritesFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> fragment.fetchFavorites()
            else -> fragment.trackImpressions()
        }
    }
}
