package home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.db.order.InvitationRepository
import app.order.redeem.NotificationSettingsRepository
import app.order.redeem.OrderRepository
import app.order.redeem.PurchaseRepository
import app.order.redeem.RewardRepository
import app.order.redeem.UserRepository
import flags.Flags
import kotlinx.coroutines.CoroutineDispatcher
import app.data.ApiClient
import tasks.TaskExecutor

/** Holds the home screen. */
class HomeViewModel(
    val savedStateHandle: SavedStateHandle,
    val apiClient: ApiClient,
    val userRepository: UserRepository,
    val orderRepository: OrderRepository,
    val rewardRepository: RewardRepository,
    val notificationSettingsRepository: NotificationSettingsRepository,
    val eventTrackingManager: EventTrackingManager,
    val dispatcher: CoroutineDispatcher,
    val flags: Flags,
    val invitationRepository: InvitationRepository,
    val deviceInfo: String,
    val purchaseRepository: PurchaseRepository,
    val taskExecutor: TaskExecutor,
) : ViewModel() {
    /** The feature flags, under the name the main screen reads them by. */
    val featureFlags: Flags
        get() = flags

    /** Orders whose change popup was shown; a later change to one of them shows no popup again. */
    val shownOrderPopups = LinkedHashSet<com.app.tgtg.model.remote.OrderId>()

    /** True while a popup of high priority (set by [setHighPriorityPopup]) waits to be shown. */
    private var highPriorityPopup = false

    fun setHighPriorityPopup(pending: Boolean) {
        highPriorityPopup = pending
    }

    fun hasHighPriorityPopup(): Boolean = highPriorityPopup

    fun onOrderPopupShown(order: com.app.tgtg.model.remote.brief.BriefOrder) {
        shownOrderPopups.add(order.orderId)
    }
}
