package com.app.tgtg.activities.tabmepage.settings.vouchers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose.screens.ScreenContent
import app.voucher.VoucherDetailsViewModel

/**
 * The vouchers screen: the screen content of index 23 (the active and used vouchers,
 * a voucher's details with its stores, and the add-voucher sheet, open at once for a code given to
 * the screen). Its loading flag is [viewModel]'s.
 */
@Composable
fun VoucherScreen(activity: VoucherActivity, @Suppress("UNUSED_PARAMETER") viewModel: VoucherDetailsViewModel) {
    ScreenContent(activity, 23).invoke(currentComposer, 0)
}
