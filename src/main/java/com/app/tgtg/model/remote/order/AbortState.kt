package com.app.tgtg.model.remote.order

/** Outcome of aborting an unpaid order. */
enum class AbortState {
    SUCCESS, ALREADY_ABORTED, CANNOT_ABORT_PAID_ORDER
}
