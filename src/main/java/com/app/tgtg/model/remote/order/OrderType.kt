package com.app.tgtg.model.remote.order

/** Kind of item an order was placed for. */
enum class OrderType {
    MAGICBAG, FLASH_SALES, CHARITY, MANUFACTURER
}
