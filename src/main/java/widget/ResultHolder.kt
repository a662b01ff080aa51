package widget

import com.app.tgtg.model.remote.widgets.response.FavouriteWidgetItem

/** What a favourites widget shows; updateWidget picks the layout and texts from it. */
sealed class ResultHolder

/** Still loading: the plain widget layout. */
object Banner : ResultHolder()

/** The favourites could not be loaded. */
object Failure : ResultHolder()

/** The user is signed out. */
object ResultHolder2 : ResultHolder()

/** The user has no favourites. */
object ResultHolder1 : ResultHolder()

/** The shown favourites are out of date. */
object CompletionResult : ResultHolder()

/** The app has not been opened since the widget was placed. */
object BannerData : ResultHolder()

/** The user's favourites, with the time ([lastUpdated], an ISO date) they were fetched. */
class AuthenticationResult(val items: List<FavouriteWidgetItem>?, val lastUpdated: String?) : ResultHolder()
