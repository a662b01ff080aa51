package onboarding

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.EventTrackingManager
import app.order.redeem.SupportRepository
import app.data.ApiClient

/** Runs the onboarding steps of a new user. */
class OnboardingHandler(
    val savedStateHandle: SavedStateHandle,
    val eventTrackingManager: EventTrackingManager,
    val supportRepository: SupportRepository,
    val apiClient: ApiClient,
    val deviceInfo: String,
) : ViewModel()
