package viewmodel

/** Where the rating screen was opened from (its "source" argument), as the rating event names it. */
enum class RatingSource(val trackingValue: String) {
    ORDER("order"),
}
