/*
 * Holds the user repository and two event streams, one for errors and one for successes.
 * PhoneNumberSaver writes them, and the fragment's collectors read them through read-only views.
 */
package app.phone.verification

import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.UserRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PhoneViewModel(
    val userRepository: UserRepository,
    eventTrackingManager: EventTrackingManager
) : ViewModel() {

    /**
     * This flow has no replay or buffer, so emit waits for current collectors, and a value sent
     * while none collect is lost.
     */
    val errorChannel = MutableSharedFlow<Throwable>()
    val directDownloadsAdapter = errorChannel.asSharedFlow()

    val successChannel = MutableSharedFlow<Boolean>()
    val enqueueScreenshotCapture = successChannel.asSharedFlow()

}
