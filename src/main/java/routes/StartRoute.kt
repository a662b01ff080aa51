package routes

import kotlinx.serialization.Serializable

/** The first page of the surprise-bag order screen: the order itself. */
@Serializable
object StartRoute
