/*
 * Click actions for the voucher-earned popup, where the public constructor that is called sets the
 * private kind. Both actions hide the popup through the shared state and log an event with the
 * voucher-earned popup as source. The fragment-first form opens the voucher screen first and logs
 * voucher details. The state-first form only logs the find-bag action.
 */
package app.discover3

import android.content.Intent
import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.OptInPlacement
import app.common.ActivityTransitions
import com.app.tgtg.activities.tabmepage.settings.vouchers.VoucherActivity

internal class VoucherPopupAction private constructor(private val kind: Int, private val fragment: DiscoverFragment, private val popupVisible: MutableState<Boolean>) : () -> Unit {
    /**
     * Only the argument order tells the two constructors apart: fragment first gives kind 1, state
     * first gives kind 0.
     */
    constructor(fragment: DiscoverFragment, popupVisible: MutableState<Boolean>) : this(1, fragment, popupVisible)

    constructor(popupVisible: MutableState<Boolean>, fragment: DiscoverFragment) : this(0, fragment, popupVisible)

    override fun invoke() {
        when (this.kind) {
            0 -> {
                popupVisible.value = false
                fragment.discoverViewModel.trackEvent(AnalyticsEvent.ACTION_FIND_BAG, AnalyticsAttribute.SOURCE, OptInPlacement.VOUCHER_EARNED_POPUP)
            }
            else -> {
                // The voucher screen starts before the popup is hidden. requireActivity throws if
                // the fragment is no longer attached.
                val activity = fragment.requireActivity()
                activity.startActivity(Intent(activity, VoucherActivity::class.java), ActivityTransitions.options(activity))
                popupVisible.value = false
                fragment.discoverViewModel.trackEvent(
                    AnalyticsEvent.ACTION_VOUCHER_DETAILS,
                    AnalyticsAttribute.SOURCE,
                    OptInPlacement.VOUCHER_EARNED_POPUP
                )
            }
        }
    }

}
