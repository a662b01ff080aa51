package questions

import app.order.redeem.PurchaseRepository
import com.app.tgtg.model.remote.user.response.charity.CharityDaySchedule
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Loads a charity's pickup schedule page by page for charity.CharityFetchFirstPage, CharityFetchPage
 * and CharityFetchRetry, and keeps each page loaded by its number. The server answers the current
 * week's schedule.
 */
class QuestionPager(private val repository: PurchaseRepository) {
    val pages = MutableStateFlow<Map<Int, List<CharityDaySchedule>>>(emptyMap())

    suspend fun fetchPage(page: Int) {
        pages.value = pages.value + (page to repository.getWeekSchedule().days)
    }
}
