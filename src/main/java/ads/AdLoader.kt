package ads

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.DatabaseHelper
import app.order.redeem.SupportRepository
import app.order.redeem.UserRepository
import app.data.ApiClient

/** Loads the promoted content of its screen. */
class AdLoader(
    val application: Application,
    val savedStateHandle: SavedStateHandle,
    val apiClient: ApiClient,
    val deviceInfo: String,
    val eventTrackingManager: EventTrackingManager,
    val supportRepository: SupportRepository,
    val userRepository: UserRepository,
    val databaseHelper: DatabaseHelper,
) : ViewModel()
