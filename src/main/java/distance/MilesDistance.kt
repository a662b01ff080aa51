package distance

/** Distance limits in miles; [MAX] caps a shown distance. */
enum class MilesDistance(val value: Double) {
    MAX(20.0),
}
