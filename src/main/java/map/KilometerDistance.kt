package map

/** Search distances offered in kilometres. */
enum class KilometerDistance(val value: Double) {
    /** Used while the user has not chosen a distance. */
    DEFAULT(15.0),

    /** The longest distance a search may reach. */
    MAX(30.0),
}
