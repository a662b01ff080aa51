package screens

import kotlinx.serialization.Serializable

// The later destinations of the navigation graph that UiActionHandler (kind 2) builds.

/** The list page. */
@Serializable
object ListRoute

/** The information page. */
@Serializable
object InfoRoute

/** The settings page. */
@Serializable
object SettingsRoute

/** The page the graph's deep link opens. */
@Serializable
object DeepLinkRoute
