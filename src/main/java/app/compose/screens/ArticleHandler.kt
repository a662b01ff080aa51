package app.compose.screens

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiService
import api.BackendApi
import app.order.redeem.UserRepository
import com.app.tgtg.R
import com.app.tgtg.model.remote.badge.request.UserBadgeDetailsRequest
import com.app.tgtg.model.remote.badge.response.UserBadgeDetailsResponse
import com.app.tgtg.model.remote.badge.response.UserBadgesResponse
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * View model of the badges screens: the user's badges (loaded at once), the details of the badge
 * asked for, and the items that [ItemSaveJob] saves. The saved state holds the "badgeId" to open.
 */
open class ArticleHandler(
    val savedStateHandle: SavedStateHandle,
    private val api: ApiService,
    val configRepository: UserRepository,
) : ViewModel() {
    /** True while an action of the screen is being handled. */
    @JvmField
    var isHandling: Boolean = false

    /** The badge whose details the screen asks for; -1 while none is. */
    val requestedBadge = MutableStateFlow(-1)

    private val _savedItems = MutableStateFlow<List<Item>>(emptyList())
    val savedItems: StateFlow<List<Item>> = _savedItems.asStateFlow()

    private val _userBadges = MutableStateFlow<UserBadgesResponse?>(null)
    val userBadges: StateFlow<UserBadgesResponse?> = _userBadges.asStateFlow()

    private val _badgeDetails = MutableStateFlow<UserBadgeDetailsResponse?>(null)
    val badgeDetails: StateFlow<UserBadgeDetailsResponse?> = _badgeDetails.asStateFlow()

    /** True until the user's badges have loaded (or failed to). */
    val isLoading = MutableStateFlow(true)

    init {
        viewModelScope.launch {
            BackendApi.result { api.getUserBadges() }.onSuccess { _userBadges.value = it }
            isLoading.value = false
        }
    }

    /** Saves [item], replacing an earlier copy with the same id. */
    fun saveItem(item: Item) {
        _savedItems.value = _savedItems.value.filterNot { it == item } + item
    }

    fun getTitle(context: Context): String = context.getString(R.string.badges_title)

    /** Asks for the details of [badgeId]; a negative id asks for none. */
    fun loadBadgeDetails(badgeId: Int) {
        requestedBadge.value = badgeId
        if (badgeId < 0) return
        viewModelScope.launch {
            BackendApi.result { api.getUserBadgeDetails(UserBadgeDetailsRequest(badgeId)) }.onSuccess { _badgeDetails.value = it }
        }
    }
}
