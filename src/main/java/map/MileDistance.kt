package map

/** Search distances offered in miles. */
enum class MileDistance(val value: Double) {
    /** Used while the user has not chosen a distance. */
    DEFAULT(10.0),
}
