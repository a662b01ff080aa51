package routes

import kotlinx.serialization.Serializable

// Destinations of the navigation graph that UiActionHandler (kind 2) builds, in its order.

/** The graph's first page. */
@Serializable
object OverviewRoute

/** The details page. */
@Serializable
object DetailRoute

/** The summary page. */
@Serializable
object SummaryRoute
