/*
 * Sets the view model's notFound flag back to false and changes nothing else.
 */
package app.order.flow

class ResetLoadingCoroutine(
    private val viewModel: InvitationViewModel,
) {
    suspend operator fun invoke() {
        viewModel.notFound.value = false
    }
}
