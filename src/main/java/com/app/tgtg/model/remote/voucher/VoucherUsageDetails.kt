package com.app.tgtg.model.remote.voucher

import kotlinx.serialization.Serializable

/** How much of a voucher has been used. */
@Serializable
class VoucherUsageDetails
