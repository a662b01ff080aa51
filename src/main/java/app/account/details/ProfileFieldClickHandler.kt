/*
 * Dispatches account-details callbacks by an index fixed at construction. Index 0 receives a
 * Throwable and shows a data-error toast. Indexes 1 to 6 receive a View and open the matching edit
 * screen, tracking gender and dietary. Index 7 enables saving, and the remaining indexes pick a
 * home, work or other address on the host activity. Each branch casts the incoming value, so a
 * value of the wrong type throws ClassCastException.
 */
package app.account.details

import com.app.tgtg.model.remote.user.requests.UserAddressType
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import android.view.View
import android.widget.Toast
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.AccountDetailsActivity
import editdata.DataType

class ProfileFieldClickHandler(
    private val fragment: AccountDetailsFragment,
    private val index: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (index) {
            // The cast only checks the type; the throwable itself is not shown or logged.
            0 -> { value as Throwable
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.data_error), Toast.LENGTH_SHORT).show()
            }
            1 -> { value as View
            fragment.openEditData(DataType.NAME)
            }
            2 -> { value as View
            fragment.openEditData(DataType.GENDER)
            fragment.viewModel.track(
                AnalyticsEvent.TEMP_SCREEN_ACCT_DETAILS_FIELD,
                mapOf(AnalyticsAttribute.SCREEN to "gender"),
            )
            }
            3 -> { value as View
            fragment.openEditData(DataType.DIETARY)
            fragment.viewModel.track(
                AnalyticsEvent.TEMP_SCREEN_ACCT_DETAILS_FIELD,
                mapOf(AnalyticsAttribute.SCREEN to "food_preferences"),
            )
            }
            4 -> { value as View
            fragment.openEditData(DataType.EMAIL)
            }
            5 -> { value as View
            fragment.openEditData(DataType.PHONE)
            }
            6 -> { value as View
            fragment.openEditData(DataType.COUNTRY)
            }
            7 -> { value as View
            // Only flips the view model's save flag; nothing is saved here.
            fragment.viewModel.isSaveEnabled.value = true
            }
            // The host activity must be AccountDetailsActivity, or this cast throws.
            8 -> { value as View
            (fragment.activity as AccountDetailsActivity).selectAddressType(UserAddressType.HOME)
            fragment.viewModel.track(
                AnalyticsEvent.TEMP_SCREEN_ACCT_DETAILS_FIELD,
                mapOf(AnalyticsAttribute.SCREEN to "poi_home"),
            )
            }
            9 -> { value as View
            (fragment.activity as AccountDetailsActivity).selectAddressType(UserAddressType.WORK)
            fragment.viewModel.track(
                AnalyticsEvent.TEMP_SCREEN_ACCT_DETAILS_FIELD,
                mapOf(AnalyticsAttribute.SCREEN to "poi_work"),
            )
            }
            else -> { value as View
            (fragment.activity as AccountDetailsActivity).selectAddressType(UserAddressType.OTHER)
            fragment.viewModel.track(
                AnalyticsEvent.TEMP_SCREEN_ACCT_DETAILS_FIELD,
                mapOf(AnalyticsAttribute.SCREEN to "poi_other"),
            )
            }
        }
    }
}
