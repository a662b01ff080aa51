package vouchers

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.screens.VoucherList
import com.app.tgtg.activities.tabmepage.settings.vouchers.VoucherActivity
import com.app.tgtg.model.remote.voucher.BasicVoucher
import kotlinx.coroutines.CoroutineScope

/** The add-voucher sheet's add button ([kind] 0): sends the code to the backend. */
class VoucherCodeAction(private val activity: VoucherActivity, private val kind: Int) : (String) -> Unit {
    override fun invoke(code: String) {
        activity.voucherViewModelLazy.value.addVoucher(code)
    }
}

/**
 * Once a code was added: the sheet slides away and closes, and the lists load again with the new
 * voucher on the vouchers page.
 */
@OptIn(ExperimentalMaterial3Api::class)
class VoucherAddedEffect(
    private val sheetState: SheetState,
    private val activity: VoucherActivity,
    private val addResponse: State<Any?>,
    private val navController: NavHostController,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        val viewModel = activity.voucherViewModelLazy.value
        viewModel.setShowAddSheet(false)
        viewModel.loadVouchers()
        navController.popBackStack("vouchers", false)
    }
}

/**
 * The vouchers screen's pages ([kind] 0): "vouchers" the active ones, "used_vouchers" the used and
 * expired ones. A tapped voucher goes into [selection] with its store filters loading.
 */
class VoucherNavGraph(
    private val activity: VoucherActivity,
    private val navController: NavHostController,
    private val selection: MutableState<Any?>,
    private val kind: Int,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        val viewModel = activity.voucherViewModelLazy.value
        val onVoucherClicked: (Any) -> Unit = { voucher ->
            viewModel.loadFilters(voucher as BasicVoucher)
            selection.value = Pair(true, voucher)
        }
        builder.composable("vouchers") {
            VoucherList(
                vouchers = viewModel.activeVouchers.collectAsState().value,
                onBackPressed = { activity.finish() },
                showAddVoucher = { viewModel.setShowAddSheet(true) },
                onVoucherItemClicked = onVoucherClicked,
                onUsedAndExpiredClicked = { navController.navigate("used_vouchers") },
            )
        }
        builder.composable("used_vouchers") {
            VoucherList(
                vouchers = viewModel.usedVouchers.collectAsState().value,
                onBackPressed = { navController.popBackStack() },
                showAddVoucher = { viewModel.setShowAddSheet(true) },
                onVoucherItemClicked = onVoucherClicked,
                onUsedAndExpiredClicked = {},
            )
        }
    }
}
