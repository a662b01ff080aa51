package app.order.redeem

/** How the official location was last chosen: BROWSE makes the next read fetch it again. */
enum class LocationMode {
    NONE,
    BROWSE,
}
