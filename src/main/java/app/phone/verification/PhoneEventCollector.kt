/*
 * Handles events from the phone view model's flows. In mode 0, each non-null Throwable is shown as
 * an error dialog. In any other mode, each value counts as a success and tells the fragment's view
 * model the number was saved.
 */
package app.phone.verification

import app.common.DimensionUtils as ErrorDialogs
import com.app.tgtg.activities.postpurchase.phone.AddPhoneNumberFragment
import kotlinx.coroutines.flow.FlowCollector

class PhoneEventCollector(
    private val fragment: AddPhoneNumberFragment,
    private val collectorType: Int // 0 = errors, anything else = successes
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (collectorType) {
            0 -> {
                (value as Throwable?)?.let { ErrorDialogs.showError(fragment.requireContext(), it) }
            }
            else -> {
                // This fails if the value is not a Boolean. The Boolean's value is otherwise
                // unused, so false also leads to onPhoneNumberSaved.
                value as Boolean
                fragment.viewModel.onPhoneNumberSaved()
            }
        }
    }
}
