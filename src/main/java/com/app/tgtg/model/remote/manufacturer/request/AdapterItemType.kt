package com.app.tgtg.model.remote.manufacturer.request

/** Row kinds of the manufacturer item list. */
enum class AdapterItemType {
    ITEM, ELEMENT_HEADER, HIGHLIGHTED_ITEM, HIGHLIGHTED_ITEM_CARDS_CAROUSEL, ITEM_CARDS_CAROUSEL, SMALL_CARDS_CAROUSEL, DUO_ITEMS_V2, MANUFACTURER_STORY_CARD, PARCEL_TEXT, NPS
}
