package com.app.tgtg.model.remote.voucher.response

import kotlinx.serialization.Serializable

/** One voucher in detail. */
@Serializable
class VoucherDetailsResponse
