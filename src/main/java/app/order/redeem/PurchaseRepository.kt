package app.order.redeem

import api.BackendApi
import com.app.tgtg.model.remote.user.response.charity.CharityHomeResponse

/** Purchases and the charity pick-up schedule, over the backend. */
class PurchaseRepository(val api: BackendApi) {
    /** This week's charity pick-up schedule; a failed request throws its error. */
    suspend fun getWeekSchedule(): CharityHomeResponse = api.getCharityHome().getOrThrow()
}
