package app.order.flow

/** Runs once the order's invitation was disabled: the invitation call is over. */
internal class InvitationFollowUpCoroutine(
    private val viewModel: OrderViewModel,
) {
    suspend operator fun invoke() {
        viewModel.loading.value = false
    }
}
