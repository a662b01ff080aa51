package com.app.tgtg.model.remote.item

/** How a manufacturer item reaches the user. */
enum class DeliveryMethod {
    PICKUP, DELIVERY, PICKUP_AND_DELIVERY
}
