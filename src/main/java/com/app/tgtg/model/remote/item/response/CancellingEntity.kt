package com.app.tgtg.model.remote.item.response

/** Who cancelled an order. */
enum class CancellingEntity {
    CUSTOMER, STORE, SUPPORT
}
