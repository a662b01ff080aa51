/*
 * Kind 16 launches the sheet's hide animation in the given scope and then lowers the add-sheet
 * flag on the voucher view model; any other kind throws.
 */
package actions

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import com.app.tgtg.activities.tabmepage.settings.vouchers.VoucherActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A sheet's dismiss, by [kind]: 16 the add-voucher sheet slides away, then its flag goes down. */
@OptIn(ExperimentalMaterial3Api::class)
class SheetAction(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val target: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            16 -> {
                val activity = target as VoucherActivity
                // The flag goes down in invokeOnCompletion, so it waits for the hide to finish and
                // also goes down if the hide job is cancelled.
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    activity.voucherViewModelLazy.value.setShowAddSheet(false)
                }
            }
            else -> throw IllegalArgumentException("No sheet action of kind $kind")
        }
    }
}
