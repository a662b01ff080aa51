package com.app.tgtg.model.remote.item.response

/** Kind of item; each kind is one BasicItem subclass. */
enum class ItemType {
    MAGIC_BAG, FLASH_SALES, CHARITY, MANUFACTURER
}
