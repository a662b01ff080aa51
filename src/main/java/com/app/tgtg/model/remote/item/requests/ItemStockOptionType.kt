package com.app.tgtg.model.remote.item.requests

/** Which items a recommendation list may hold. */
enum class ItemStockOptionType {
    STOCK_ONLY
}
