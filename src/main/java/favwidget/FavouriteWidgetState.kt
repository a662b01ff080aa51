package favwidget

import com.app.tgtg.model.remote.widgets.response.FavouriteWidgetItem

/** What the favourites home-screen widget shows (BannerContent.updateWidgetViews draws each). */
sealed class FavouriteWidgetState {
    /** Nothing loaded yet. */
    object Initial : FavouriteWidgetState()

    /** Up to three favourites, and the text of how many spots are left. */
    class Content(val favourites: List<FavouriteWidgetItem>?, val spots: String?) : FavouriteWidgetState()

    /** The store platform is not available in the user's region. */
    object Unavailable : FavouriteWidgetState()

    /** The user has no favourites. */
    object Empty : FavouriteWidgetState()

    /** The widget itself is switched off for this user. */
    object WidgetUnavailable : FavouriteWidgetState()

    /** Loading the favourites failed; tapping retries. */
    object FetchFailed : FavouriteWidgetState()

    /** The user must sign in first. */
    object AccountRequired : FavouriteWidgetState()

    /** Same as last time; the views are left as they are. */
    object Unchanged : FavouriteWidgetState()
}
