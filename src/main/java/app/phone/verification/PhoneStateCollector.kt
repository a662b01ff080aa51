/*
 * Forwards each success value from the fragment's phone view model to a success-mode
 * PhoneEventCollector, which reports the saved number.
 */
package app.phone.verification

import com.app.tgtg.activities.postpurchase.phone.AddPhoneNumberFragment

class PhoneStateCollector(
    private val fragment: AddPhoneNumberFragment
) {

    suspend fun run() {
        fragment.phoneViewModel.enqueueScreenshotCapture
            .collect(PhoneEventCollector(fragment, 1))
    }
}
