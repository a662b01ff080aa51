/*
 * Turns the view model's enabled flag off and changes nothing else.
 */
package app.order.flow

internal class ResetEnabledCoroutine(
    private val viewModel: InvitationViewModel,
) {
    suspend operator fun invoke() {
        viewModel.enabled.value = false
    }
}
