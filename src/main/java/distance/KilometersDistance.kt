package distance

/** Distance limits in kilometres; [MAX] caps a shown distance. */
enum class KilometersDistance(val value: Double) {
    MAX(30.0),
}
