package app.order.redeem

import api.ApiService as BackendApi
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.store.requests.StoreRequest
import java.io.IOException
import retrofit2.HttpException

/** Stores from the backend: one store's page with its bags, as the store screens show it. */
class RemoteConfig(private val api: BackendApi) {

    /** The store's information and bags, with the distance from [origin], where the user is when known. */
    suspend fun fetchStore(storeId: String, origin: LatLngInfo?): Result<StoreInformation> = try {
        val response = api.getStoreInformation(storeId, StoreRequest(origin))
        val body = response.body()
        if (response.isSuccessful && body != null) Result.success(body) else Result.failure(HttpException(response))
    } catch (e: IOException) {
        Result.failure(e)
    }
}
