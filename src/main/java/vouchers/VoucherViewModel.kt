package vouchers

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.BackendApi
import com.app.tgtg.model.remote.voucher.BasicVoucher
import com.app.tgtg.model.remote.voucher.request.AddVoucherRequest
import com.app.tgtg.model.remote.voucher.response.AddNewVoucherResponse
import com.app.tgtg.model.remote.voucher.response.VoucherFilterResponse
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The vouchers screen: the user's active and used vouchers, the store filters of the voucher shown
 * in detail, and the add-voucher sheet with the answer to the last code added. A code given to the
 * screen (a deep link) is in [savedStateHandle] under "code".
 */
class VoucherViewModel(
    val savedStateHandle: SavedStateHandle,
    private val apiService: BackendApi,
) : ViewModel() {

    private val activeState = MutableStateFlow<List<BasicVoucher>>(emptyList())
    val activeVouchers: StateFlow<List<BasicVoucher>> = activeState.asStateFlow()

    private val usedState = MutableStateFlow<List<BasicVoucher>>(emptyList())
    val usedVouchers: StateFlow<List<BasicVoucher>> = usedState.asStateFlow()

    private val filtersState = MutableStateFlow<VoucherFilterResponse?>(null)
    val filters: StateFlow<VoucherFilterResponse?> = filtersState.asStateFlow()
    private var filtersJob: Job? = null

    // Opened at once when the screen was started with a code to add.
    private val addSheetState = MutableStateFlow(savedStateHandle.get<String>("code") != null)
    val showAddSheet: StateFlow<Boolean> = addSheetState.asStateFlow()

    private val addResponseState = MutableStateFlow<AddNewVoucherResponse?>(null)
    val addResponse: StateFlow<AddNewVoucherResponse?> = addResponseState.asStateFlow()

    // One id per screen; the backend counts the codes tried from a device with it.
    private val deviceId = savedStateHandle.get<String>("device_id") ?: UUID.randomUUID().toString().also {
        savedStateHandle["device_id"] = it
    }

    init {
        loadVouchers()
    }

    fun loadVouchers() {
        viewModelScope.launch {
            apiService.getActiveVouchers().onSuccess { activeState.value = it.vouchers }
            apiService.getUsedVouchers().onSuccess { usedState.value = it.vouchers }
        }
    }

    /** Loads the stores that [voucher] is limited to (or excluded from). */
    fun loadFilters(voucher: BasicVoucher) {
        filtersState.value = null
        filtersJob?.cancel()
        filtersJob = viewModelScope.launch {
            apiService.getVoucherStoreFilters(voucher.id).onSuccess { filtersState.value = it }
        }
    }

    fun setShowAddSheet(show: Boolean) {
        addSheetState.value = show
        if (!show) {
            addResponseState.value = null
            savedStateHandle.remove<String>("code")
        }
    }

    fun addVoucher(code: String) {
        viewModelScope.launch {
            apiService.addVoucher(AddVoucherRequest(code, deviceId))
                .onSuccess { addResponseState.value = it }
                .onFailure { addResponseState.value = AddNewVoucherResponse() }
        }
    }
}
