package com.app.tgtg.model.remote.order

/**
 * State of an order as the server reports it. The order screens pick a state's texts by its
 * position (ACTIVE 0, REDEEMED 1, CANCELLED 2, DECLINED 3, NOT_COLLECTED 4, EXPIRED and ABORTED 5
 * and 6, REFUNDED 11), so the constants keep this order.
 */
enum class OrderState {
    ACTIVE, REDEEMED, CANCELLED, DECLINED, NOT_COLLECTED, EXPIRED, ABORTED, AUTO_REFUNDED, COLLECTED, COLLECTION_DELEGATED, COLLECTION_OFFERED, REFUNDED, DELIVERED, REFUNDED_OR_CANCELLED, SHIPPED, UNREDEEMED, UNKNOWN
}
