package app.voucher

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the user's active vouchers as the ones related to an expired voucher; the expired
 * screen lists them. On failure the earlier list stays. Loading shows meanwhile.
 */
class LoadRelatedVouchersSuspendLambda(
    private val viewModel: VoucherDetailsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._loading.value = true
        viewModel.voucherRepository.getVouchers2().onSuccess { viewModel._relatedVouchers.value = it }
        viewModel._loading.value = false
    }
}
