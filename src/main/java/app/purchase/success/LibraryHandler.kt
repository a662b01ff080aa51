package app.purchase.success

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import api.BackendApi
import app.analytics.EventTrackingManager
import app.order.redeem.UserRepository
import C7.LoadingState
import W7.SharePanelBuilder
import W7.SharingButtonTag
import com.app.tgtg.model.remote.ItemId
import com.app.tgtg.model.remote.item.response.BaseItemMnuV2
import com.facebook.internal.CallbackManagerImpl
import events.LiveEvent
import kotlinx.coroutines.launch

/**
 * The share and recommendation state of the purchase success page: the share panel's builder and
 * the Facebook callbacks that the page hands in, the share intent and the loading state that it
 * observes, and the item recommended after the purchase. [savedState] holds the page's arguments
 * (SHARING_URL).
 */
class LibraryHandler(
    private val savedState: SavedStateHandle,
    val repository: UserRepository,
    val itemRepository: BackendApi,
    val analytics: EventTrackingManager,
) : ViewModel() {

    var sharingService: SharePanelBuilder? = null

    /** The same builder, under the name the image share reads. */
    var sharePanelBuilder: SharePanelBuilder?
        get() = sharingService
        set(value) { sharingService = value }

    var callbackManager: CallbackManagerImpl? = null

    /** The intent to share with, handed to the page once. */
    val shareIntent = LiveEvent()
    val shareEvent: LiveData<Any> get() = shareIntent

    val isLoading = MutableLiveData<Boolean>()
    val resultEvent: LiveData<Boolean> get() = isLoading
    val isSharing = MutableLiveData<Boolean>()

    var selectedTarget: SharingButtonTag? = null
        private set

    val recommendedState = MutableLiveData<LoadingState<BaseItemMnuV2?>>()
    val manufacturerItems: LiveData<BaseItemMnuV2?> = recommendedState.map { it.content() }

    fun selectTarget(target: SharingButtonTag) {
        selectedTarget = target
    }

    fun loadManufacturerItems(itemId: ItemId?) {
        viewModelScope.launch { loadRecommendedItem(this@LibraryHandler, itemId?.value) }
    }

    /** Shares the purchase's link through the target of the tapped button. */
    fun share(tag: SharingButtonTag) {
        selectTarget(tag)
        shareIntent.value = SharePanelBuilder.createShareIntent(savedState.get<String>("SHARING_URL").orEmpty(), null)
    }
}
