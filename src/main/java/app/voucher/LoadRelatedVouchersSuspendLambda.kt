package app.voucher

import Sd.c_2

/**
 * Runs in the caller's coroutine; on failure the previous related list stays.
 */
internal suspend fun VoucherDetailsViewModel.loadRelatedVouchers() {
    _loading.emit(true)

    voucherRepository.getActiveVouchers()
        .onSuccess { _relatedVouchers.emit(it) }
        .onFailure { c_2.a.d(it) }

    _loading.emit(false)
}
