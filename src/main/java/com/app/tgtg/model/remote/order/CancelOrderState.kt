package com.app.tgtg.model.remote.order

/** Outcome of cancelling an order. */
enum class CancelOrderState {
    SUCCESS, ALREADY_CANCELLED, CANCEL_DEADLINE_EXCEEDED
}
