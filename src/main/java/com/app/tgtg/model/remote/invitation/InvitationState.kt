package com.app.tgtg.model.remote.invitation

/** State of an invitation to collect an order. */
enum class InvitationState {
    PENDING, ACCEPTED, FULFILLED, DISABLED
}
