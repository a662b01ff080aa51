/*
 * Saves the user through the repository and reports the result on the view model's flows. On
 * success it emits true, which reaches PhoneStateCollector, and sets the feature flag to disabled.
 * On failure it writes the given country code and number into UserData and emits the error, which
 * reaches PhoneErrorCollector.
 */
package app.phone.verification

import com.app.tgtg.model.remote.UserData
import kotlinx.coroutines.CoroutineScope
import settings.FeatureFlags

class PhoneNumberSaver(
    private val viewModel: PhoneViewModel,
    private val userData: UserData,
    private val countryCode: String?,
    private val phoneNumber: String?
) : suspend (CoroutineScope) -> Unit {

    /** Launched as a coroutine's block (the add-phone callback does so). */
    override suspend fun invoke(scope: CoroutineScope) = save()

    suspend fun save() {
        val result = viewModel.userRepository.updateUser()
        if (result.isSuccess) {
            viewModel.successChannel.emit(true)
            FeatureFlags.setEnabled(false)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            // These are the constructor's values, so UserData holds them after a failed update.
            userData.phoneCountryCode = countryCode
            userData.phoneNumber = phoneNumber
            viewModel.errorChannel.emit(error)
        }
    }
}
