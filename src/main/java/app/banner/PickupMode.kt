package app.banner

/** How the orders of the active-order banner are handed over; a parcel gets its own tooltip. */
enum class PickupMode {
    Parcel,
}
