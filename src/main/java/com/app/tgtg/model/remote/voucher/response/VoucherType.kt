/*
 * The kind of voucher an add-voucher answer reports; it has a single value, user referral.
 */
package com.app.tgtg.model.remote.voucher.response

enum class VoucherType {
    USER_REFERRAL
}
