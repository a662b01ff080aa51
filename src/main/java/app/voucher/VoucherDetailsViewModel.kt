/*
 * Holds the state for the voucher screens as private mutable flows exposed read-only, except
 * `_loading` and `_relatedVouchers`, which `LoadRelatedVouchersSuspendLambda` also writes. On
 * creation it loads the user's vouchers into the list flow. If the saved state carries a "code",
 * it also marks refreshing and clears the stored deeplink code. `loadVoucherDetails` fetches one
 * voucher into the details flow. Failures go to `c_2.a.d` and leave the earlier value in place.
 */
package app.voucher

import Sd.c_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.EventTrackingManager
import app.network.ApiException
import app.order.redeem.VoucherService
import com.app.tgtg.model.remote.voucher.BasicVoucher as NewVoucherResponse
import com.app.tgtg.model.remote.voucher.response.VoucherDetailsResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import settings.AppSettings2 as AppPreferences
import util.putPreference

class VoucherDetailsViewModel(
    private val savedStateHandle: SavedStateHandle,
    internal val voucherRepository: VoucherService,
    private val eventTrackingManager: EventTrackingManager
) : ViewModel() {

    /**
     * Written by `init`, `loadVoucherDetails` and the related-vouchers loader. Each sets it true
     * before its request and false after.
     */
    internal val _loading = MutableStateFlow(false)
    val loading = _loading.asSharedFlow()

    private val _vouchers = MutableStateFlow(listOf<NewVoucherResponse>())
    val vouchers = _vouchers.asSharedFlow()

    private val _error = MutableStateFlow<ApiException?>(null)
    val errorFlow = _error.asSharedFlow()

    private val _refreshing = MutableStateFlow(false)
    val refreshingFlow = _refreshing.asSharedFlow()

    private val _voucherDetails = MutableStateFlow<VoucherDetailsResponse?>(null)
    val voucherDetailsFlow = _voucherDetails.asSharedFlow()
    /**
     * Exposes the same flow as a `StateFlow`, so callers can read the current details at once.
     * `voucherDetailsFlow` offers it only as a `SharedFlow`.
     */
    val voucherDetails: StateFlow<VoucherDetailsResponse?> = _voucherDetails

    internal val _relatedVouchers = MutableStateFlow(listOf<NewVoucherResponse>())
    val relatedVouchersFlow = _relatedVouchers.asSharedFlow()

    private val _pendingVoucher = MutableStateFlow<NewVoucherResponse?>(null)
    val pendingVoucherFlow = _pendingVoucher.asSharedFlow()

    init {
        viewModelScope.launch {
            _loading.emit(true)
            voucherRepository.getVouchers2()
                .onSuccess { _vouchers.emit(it) }
                .onFailure { c_2.a.d(it) }

            _loading.emit(false)
        }

        // A null here means the screen was opened without a voucher code, so refreshing stays
        // false and the preference is kept.
        val voucherCode = savedStateHandle.get<String>("code")
        if (voucherCode != null) {
            setLoading(true)
            // Consume the stored deeplink voucher code
            putPreference(AppPreferences.appsettings, "deeplink_voucher_code", null)
        }
    }

    fun loadVoucherDetails(voucherId: String) {
        viewModelScope.launch {
            _loading.emit(true)

            voucherRepository.getVoucher(voucherId)
                .onSuccess { _voucherDetails.emit(it) }
                .onFailure { c_2.a.d(it) }

            _loading.emit(false)
        }
    }

    /**
     * Despite its name, this drives the refreshing flow rather than loading, and it clears any
     * earlier error on every call.
     */
    fun setLoading(value: Boolean) {
        viewModelScope.launch {
            _refreshing.emit(value)
            _error.emit(null)
        }
    }

    override fun onCleared() {
        c_2.a.a("Cleared")
    }
}
