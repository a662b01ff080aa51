package com.app.tgtg.model.remote.item.response

/** Sales state of an item. */
enum class ItemState {
    AVAILABLE, FEW_LEFT, SOLD_OUT, SALES_ENDED, INACTIVE_TODAY
}
