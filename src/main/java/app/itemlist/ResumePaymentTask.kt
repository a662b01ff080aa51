package app.itemlist

import com.app.tgtg.model.local.payment.ResumePaymentData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reads the payment the manufacturer item screen is to resume, or null. */
class ResumePaymentTask(
    private val viewModel: BillingRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> ResumePaymentData? {
    override suspend fun invoke(scope: CoroutineScope): ResumePaymentData? = viewModel.loadResumeData()
}
