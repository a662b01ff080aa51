package com.app.tgtg.model.remote.voucher

/** Outcome of adding a voucher code. */
enum class AddVoucherState {
    OK, ALREADY_REDEEMED, ALREADY_USED, EXPIRED, INVALID_CODE, LIMIT_REACHED, NOT_ELIGIBLE, NOT_FOUND, UNKNOWN_ERROR
}
