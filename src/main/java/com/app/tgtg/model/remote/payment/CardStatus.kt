package com.app.tgtg.model.remote.payment

/** State of a saved card. */
enum class CardStatus {
    ACTIVE, EXPIRED
}
