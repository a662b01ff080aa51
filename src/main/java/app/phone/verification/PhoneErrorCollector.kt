/*
 * Forwards each error from the fragment's phone view model to an error-mode PhoneEventCollector,
 * which shows it as a dialog.
 */
package app.phone.verification

import com.app.tgtg.activities.postpurchase.phone.AddPhoneNumberFragment

class PhoneErrorCollector(
    private val fragment: AddPhoneNumberFragment
) {

    suspend fun run() {
        fragment.phoneViewModel.directDownloadsAdapter
            .collect(PhoneEventCollector(fragment, 0))
    }
}
