package com.app.tgtg.activities.tabmepage.settings.vouchers

import navigation.BackPressedCallback
import app.injection.ActivityInjector
import app.voucher.VoucherDetailsViewModel
import vouchers.VoucherViewModel
import app.theme.AppTheme
import app.common.applyStatusBarColor
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels

/**
 * Shows voucher details in Compose. The view model is activity-scoped, so it outlives
 * configuration changes.
 */
class VoucherActivity : ActivityInjector(5) {

    val viewModel: VoucherDetailsViewModel by viewModels()
    val voucherViewModelLazy = viewModels<VoucherViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(backPressedCallback)
        setContent {
            AppTheme {
                VoucherScreen(this, viewModel)
            }
        }
        window.applyStatusBarColor(this, 2131100808, true)
        initViews()
    }

    private val backPressedCallback = BackPressedCallback(this, 6)

    companion object {
        /** The screen's view model, for the handlers outside the class. */
        @JvmStatic
        fun getViewModel(activity: VoucherActivity): VoucherDetailsViewModel = activity.viewModel

        /** The activity's voucher details view model, whose loading flag covers the voucher screens. */
        @JvmStatic
        fun sharedViewModel(activity: VoucherActivity): VoucherDetailsViewModel = activity.viewModel

        /** The activity's voucher view model, as the navigation content reads it. */
        @JvmStatic
        fun viewModelOf(activity: VoucherActivity): VoucherDetailsViewModel = activity.viewModel
    }
}
