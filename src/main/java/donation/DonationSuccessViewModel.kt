package donation

import purchaseflow.ArchiveHandler

/** What the donation success page's buttons do in the purchase flow. */
object DonationSuccessViewModel {
    /** Continue: the flow goes on to its next step. */
    @JvmStatic
    fun onContinueClicked(flow: ArchiveHandler) = flow.goToNextStep()
}
