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
) : ViewModel()
