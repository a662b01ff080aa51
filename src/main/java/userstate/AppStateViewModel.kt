package userstate

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.common.Timer
import app.order.redeem.NotificationSettingsRepository
import kotlinx.coroutines.CoroutineDispatcher
import payment.ContextHolder

/** Follows the app's state. */
class AppStateViewModel(
    val application: Application,
    val savedStateHandle: SavedStateHandle,
    val contextHolder: ContextHolder,
    val timer: Timer,
    val eventTrackingManager: EventTrackingManager,
    val dispatcher: CoroutineDispatcher,
    val notificationSettingsRepository: NotificationSettingsRepository,
) : ViewModel()
