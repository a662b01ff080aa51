package config

/** Switches of features that the server turns on; off until it does. */
object FeatureConfig {
    /** Searches may reach past the usual maximum distance ([filters.ExtendedSearchDistance]). */
    var extendedDistanceEnabled = false

    fun get(): FeatureConfig = this
}
