package filters

/** The search distances, in kilometres, while the extended distance is on. */
enum class ExtendedSearchDistance(val value: Double) {
    MAX(100.0),
}
