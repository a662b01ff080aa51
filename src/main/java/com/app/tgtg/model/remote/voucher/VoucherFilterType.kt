package com.app.tgtg.model.remote.voucher

/** Whether a voucher's store list includes or excludes stores; filterString is its wire name. */
enum class VoucherFilterType(val filterString: String) {
    WHITELIST("whitelist"),
    BLACKLIST("blacklist"),
}
