package com.app.tgtg.model.remote.order

/** What changed in an order since the user last saw it. */
enum class UpdateNotificationType {
    PICKUP_WINDOW_CHANGED, INVENTORY_CHANGED, CANCELLED_BY_USER, CANCELLED_BY_CHARITY
}
