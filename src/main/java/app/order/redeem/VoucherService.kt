/*
 * Wraps the backend voucher endpoints, reducing the active-vouchers response to its list of
 * vouchers and tagging added vouchers with a device id kept in app settings.
 */
package app.order.redeem

import api.BackendApi as ApiService
import com.app.tgtg.model.remote.voucher.response.AddNewVoucherResponse as MarketingVoucherResponse
import settings.AppSettings2 as AppSettings
import app.utils.saveString
import com.app.tgtg.model.remote.voucher.request.AddVoucherRequest
import com.app.tgtg.model.remote.voucher.BasicVoucher as Vouchers
import com.app.tgtg.model.remote.voucher.response.VoucherDetailsResponse
import java.util.UUID

class VoucherService(val apiService: ApiService) {
    suspend fun addVoucher(voucherCode: String): Result<MarketingVoucherResponse> {
        // Reads the stored id; if it is absent, a random UUID is created and saved so that later
        // calls reuse it.
        val devideId =
            AppSettings.appsettings.getString("unique_device_id", null)
                ?: UUID.randomUUID().toString().apply { AppSettings.appsettings.saveString("unique_device_id", this) }
        val request = AddVoucherRequest(voucherCode, device_id = devideId)
        return apiService.addVoucher(request)
    }

    /**
     * Makes the same call and mapping as getActiveVouchers; a failure passes through unmapped.
     */
    suspend fun getVouchers2(): Result<List<Vouchers>> {
        return apiService.getActiveVouchers().map {
            it.vouchers
        }
    }

    suspend fun getVoucher(vid: String): Result<VoucherDetailsResponse> {
        return apiService.getVoucherDetails(vid)
    }

    suspend fun getActiveVouchers(): Result<List<Vouchers>> {
        return apiService.getActiveVouchers().map {
            it.vouchers
        }
    }

    suspend fun deleteVoucher(vid: String): Result<Unit> {
        // The empty map drops the response body, keeping only success or failure.
        return apiService.getVoucherStoreFilters(vid).map { }
    }
}
