package com.app.tgtg.model.local

/** Collection days a search filter can ask for. */
enum class CollectionDayModel {
    TODAY, TOMORROW
}
