/*
 * Reads one flag from the view model's preferences data, falling back to false when the value is
 * null.
 */
package app.order.flow

import app.datastore.MappedFlow
import kotlinx.coroutines.flow.first

internal class ReadDataFlagCoroutine(
    private val viewModel: InvitationViewModel,
) {
    /**
     * The cast fails if the mapped value is neither a Boolean nor null.
     */
    suspend operator fun invoke(): Boolean =
        (MappedFlow(viewModel.dataHolder.data, 16).first() as Boolean?) ?: false
}
