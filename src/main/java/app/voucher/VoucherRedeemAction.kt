package app.voucher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the details of the voucher the user picked, so the screen can show and redeem it. */
class VoucherRedeemAction(
    private val viewModel: VoucherDetailsViewModel,
    private val voucherId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        viewModel.loadVoucherDetails(voucherId)
        return Unit
    }
}
