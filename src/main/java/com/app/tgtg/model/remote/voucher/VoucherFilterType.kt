package com.app.tgtg.model.remote.voucher

/** Whether a voucher's store list includes or excludes stores. */
enum class VoucherFilterType {
    WHITELIST, BLACKLIST
}
