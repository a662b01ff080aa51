package com.app.tgtg.model.remote.mapService

/** How much item detail map clusters carry. */
enum class ItemDetailLevel {
    NONE, FULL
}
