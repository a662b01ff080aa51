package app.discover

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import api.ApiService as BackendApi
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.EventTrackingManager
import app.order.redeem.DataStore
import app.order.redeem.ItemRepository
import app.order.redeem.UserRepository
import app.order.redeem.refreshUserCoroutine
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketRowItem
import com.app.tgtg.activities.tabdiscover.model.buckets.CityGuideBucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.DeliveryBucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.JobRow
import com.app.tgtg.listeners.FavoritesForSaleListener
import com.app.tgtg.model.local.GenericErrors
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import java.io.IOException
import app.discover3.ReferralAcceptanceState
import com.app.tgtg.model.remote.user.response.C2CReferralResponse
import filters.FilterState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Exposes the user repository so bucket rows can read the current user.
 */
class DiscoverViewModel(
    val itemRepository: ItemRepository,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    val dataStore: DataStore,
    val backendApi: BackendApi,
    val dispatcher: CoroutineDispatcher,
    /** The search filter that Discover's search field writes and its search list reads. */
    val searchStore: FilterState = FilterState(),
) : ViewModel() {

    /** The rows of the discover list, in the order the backend sent the buckets. */
    val discoverItems = MutableLiveData<MutableList<BucketItem>>()

    /** True while buckets load. */
    val loading = MutableLiveData<Boolean>()

    /** Why the last load failed, or null after a load that worked. */
    val error = MutableLiveData<GenericErrors?>()

    /** The FAVORITES bucket of the last answer. */
    val favorites = MutableLiveData<DiscoverBucket?>()

    /** True hides the host's message bar. */
    val messageBar = MutableLiveData<Boolean>()

    /** Emits when the user picked another location: the buckets load again around it. */
    val location = MutableLiveData<Unit>()

    /** True shows the top bar (location and search), false lets it scroll away. */
    val topBarVisibility = MutableLiveData<Boolean>()

    /** True once the user's e-mail was verified: the verify banner goes. */
    val storeInfo = MutableLiveData<Boolean>()

    /** True scrolls the list back to its first row. */
    val scrollToTop = MutableLiveData<Boolean>()

    /** True opens the invite-friends screen from the referral popup. */
    val openInviteFriends = MutableStateFlow(false)

    /** When the buckets were fetched and whether they hold a dynamic price; a zero time forces the next load. */
    val discoverCache = DiscoverCache()

    /** The rows of the last answer and the error name it ended with, for the screen event. */
    var bucketState: BucketState? = null

    /** Set from the host on the first start of the screen. */
    var initialLaunch = false

    /** Set when the screen was opened from the home-screen widget; the screen event reports it once. */
    var openedFromWidget = false

    val analytics: EventTrackingManager
        get() = eventTrackingManager

    /** Stores the impressions of shown buckets and items. */
    val impressionTracker: DataStore
        get() = dataStore

    fun trackEvent(event: AnalyticsEvent, attribute: AnalyticsAttribute, value: Any?) =
        eventTrackingManager.trackEvent(event, attribute, value)

    /** The user's state in the user-to-user referral programme, or null outside it. */
    fun c2cReferral(): C2CReferralResponse? = userRepository.settings().c2cReferral

    fun c2cReferralResponse(): C2CReferralResponse? = c2cReferral()

    /** The text the referral popups put in their description: the end of the referral period. */
    fun popupTextArgument(): String = c2cReferral()?.c2cReferralPeriodEndAtUtc.orEmpty()

    /** Whether the user is a referral's invitee that has accepted, is still pending, or none. */
    fun referralState(): ReferralAcceptanceState? =
        userRepository.settings().mobileUserReferral?.userReferralAcceptanceState
            ?.let { name -> ReferralAcceptanceState.values().firstOrNull { it.name == name } }

    /** The invite round: the first while no coupon was handed out, then one more per coupon used. */
    private fun inviteRound(): Int {
        val referral = userRepository.settings().mobileUserReferral ?: return 0
        return referral.userReferralCoupons.size - (referral.userReferralUnusedCoupons ?: 0) + 1
    }

    fun isFirstInviteRound(): Boolean = inviteRound() == 1

    fun isSecondInviteRound(): Boolean = inviteRound() == 2

    fun isThirdInviteRound(): Boolean = inviteRound() >= 3

    /** Fetches the user's settings again; [notify] also tells the observers of the new settings. */
    suspend fun refreshUser(notify: Boolean) {
        userRepository.refreshUser().onSuccess { userRepository.saveSettings(it, notify) }
    }

    /**
     * Fetches the user's settings again each time Discover shows, and loads the buckets when asked
     * to [refresh], on the first start, or when the fetched ones are stale.
     */
    fun onResumed(refresh: Boolean, listener: FavoritesForSaleListener?) {
        viewModelScope.launch { refreshUserCoroutine(this@DiscoverViewModel) }
        if (refresh || discoverItems.value.isNullOrEmpty() || discoverCache.isStale()) {
            loadDiscover(refresh, listener)
        }
    }

    /**
     * Fetches every bucket around the location's origin and posts them as rows. [forceRefresh] asks
     * the backend to skip its own cache; [listener] learns whether a favourite has bags for sale.
     */
    fun loadDiscover(forceRefresh: Boolean, listener: FavoritesForSaleListener?) {
        loading.value = true
        viewModelScope.launch {
            val order = bucketState?.rows?.filterIsInstance<DiscoverBucket>()?.map { it.fillerType }.orEmpty()
            val result = withContext(dispatcher) {
                itemRepository.discoverAllBuckets(order, forceRefresh, listener ?: NO_LISTENER)
            }
            loading.value = false
            result.onSuccess { response ->
                val rows: MutableList<BucketItem> = response.discoverBuckets.mapTo(ArrayList()) { toRow(it) }
                discoverCache.lastFetchTime = System.currentTimeMillis()
                discoverCache.dynamicItem = itemRepository.hasDynamicPrice
                bucketState = BucketState(null, rows)
                error.value = null
                favorites.value = response.discoverBuckets.firstOrNull { it.displayType == "FAVORITES" }
                discoverItems.value = rows
            }.onFailure { failure ->
                val reason = if (failure is IOException) GenericErrors.Offline else GenericErrors.Generic
                bucketState = BucketState(reason.javaClass.simpleName, bucketState?.rows.orEmpty())
                error.value = reason
            }
        }
    }

    /** The row that shows [bucket]: delivery, city guides, job offers and a donation have their own rows; the rest list items. */
    private fun toRow(bucket: DiscoverBucket): BucketItem = when {
        bucket.isManufacturer -> DeliveryBucketItem(bucket)
        !bucket.cityGuides.isNullOrEmpty() -> CityGuideBucketItem(bucket)
        bucket.jobHeadline != null -> JobRow(bucket)
        bucket.donation != null -> BucketRowItem(bucket)
        else -> bucket
    }

    /** The fetch time and dynamic-price flag of the last discover answer. */
    class DiscoverCache {
        @Volatile
        var lastFetchTime: Long = 0L

        var dynamicItem: Boolean = false

        fun isStale(): Boolean = System.currentTimeMillis() - lastFetchTime > MAX_AGE_MILLIS
    }

    /** What the Discover screen keeps across its views: the tooltips the user closed. */
    class ScreenState {
        var tooltipDismissed: Boolean = false
        val closedTooltips = LinkedHashSet<Int>()
    }

    val state = ScreenState()

    /** The rows of an answer and, when it failed, the error's name. */
    class BucketState(val stateName: String?, val rows: List<BucketItem>)

    private companion object {
        /** Buckets older than this are fetched again when the screen comes back. */
        const val MAX_AGE_MILLIS = 10 * 60 * 1000L

        val NO_LISTENER = object : FavoritesForSaleListener {
            override fun setFavoritesForSale(hasFavoritesForSale: Boolean) = Unit
        }
    }
}
