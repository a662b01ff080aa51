package voucher

import com.app.tgtg.activities.tabmepage.settings.vouchers.VoucherActivity

/** Click actions of the voucher screens, one job per [kind]. Kind 2: back leaves the screen. */
class VoucherAction(private val activity: VoucherActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> activity.finish()
        }
    }
}
