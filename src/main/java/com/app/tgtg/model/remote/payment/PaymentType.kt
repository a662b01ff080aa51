package com.app.tgtg.model.remote.payment

/** Payment method types the app treats apart. */
enum class PaymentType {
    VOUCHER, FAKE_DOOR
}
