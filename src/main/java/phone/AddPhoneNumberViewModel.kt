package phone

import purchaseflow.ArchiveHandler

/** The add-phone-number step of the post-purchase flow. */
object AddPhoneNumberViewModel {
    /** The user skips the step: the flow moves on to the next one. */
    @JvmStatic
    fun skip(viewModel: ArchiveHandler) = viewModel.goToNextStep()
}
