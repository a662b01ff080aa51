package voucher

import com.app.tgtg.activities.tabmepage.settings.vouchers.VoucherActivity

/**
 * Value callbacks of the voucher screens, one job per [kind]. Kind 1: the details screen asks to
 * reload the voucher whose id it hands on.
 */
class VoucherCallback(private val activity: VoucherActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> VoucherActivity.viewModelOf(activity).loadVoucherDetails(value as String)
        }
    }
}
