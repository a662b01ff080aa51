package notifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.EventTrackingManager
import app.analytics.OptInPlacement
import app.order.redeem.NotificationSettingsRepository
import app.order.redeem.UserRepository
import com.app.tgtg.model.remote.PushNotificationsSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The notification settings screen's state: an editable copy of the stored push settings, the
 * newsletter choice, and the changes that are tracked when the screen saves.
 */
class NotificationSettingsViewModel(
    val userRepository: UserRepository,
    val repository: NotificationSettingsRepository,
    val eventTrackingManager: EventTrackingManager,
    val dispatcher: CoroutineDispatcher,
    val savedState: SavedStateHandle,
) : ViewModel() {

    /** The settings as edited on screen; a copy, so comparing it with the stored ones shows changes. */
    var settings: PushNotificationsSettings = editableCopy(repository.getCurrentSettings())

    /** The newsletter choice as edited on screen. */
    var newsletterOptIn: Boolean = userRepository.getUser().wantsNewsletter()

    /** The newsletter choice, as the toggle's callback names it. */
    var newsletterEnabled: Boolean
        get() = newsletterOptIn
        set(value) {
            newsletterOptIn = value
        }

    /** Set when the newsletter choice changed since the last save; the save tracks it once. */
    var emailChanged = false

    /** The newsletter change flag, as the toggle's callback names it. */
    var dirty: Boolean
        get() = emailChanged
        set(value) {
            emailChanged = value
        }

    /** The store of the saved settings, as the newsletter toggle names it. */
    val settingsStore: SavedSettings = SavedSettings()

    /** The settings as last saved, for comparison with the store's current value. */
    val savedNewsletter: PushNotificationsSettings
        get() = repository.getCurrentSettings()

    /** Gives the settings as they are edited on screen. */
    inner class SavedSettings {
        fun currentValue(): PushNotificationsSettings = settings
    }

    /** Changed notification types since the last save: the type's tracking name and whether it was turned on. */
    val pendingChanges: MutableList<Pair<String, Boolean>> = ArrayList()

    /** Tracking names of the days selected for the daily reminder. */
    val trackingNames: MutableList<String> = ArrayList()

    /** Whether the screen closes after the next successful save. */
    var saveAllowed = false

    /** Whether the screen closes after a successful save, as the save observer names it. */
    val closeOnSave: Boolean
        get() = saveAllowed

    /** Asks the screen to save, e.g. when it is left with unsaved changes. */
    val shouldSaveSettingsLiveData = MutableLiveData<Boolean>()

    /** Asks the screen to request the notification permission. */
    val shouldRequestPermissionLiveData = MutableLiveData<Boolean>()

    /** Set when the screen should show the settings it had before it was recreated. */
    val shouldRestorePreviousUiStateLiveData = MutableLiveData<Boolean>()

    /**
     * The result of each load or save: true once [settings] holds what the backend stored, so the
     * screen rebinds its toggles; false when the call failed.
     */
    val weekDaysLiveData = MutableLiveData<Boolean>()

    /** The parameters of the deep link that opened the screen, if any. */
    fun getDeepLinkParameters(): Map<String, String>? = savedState.get<HashMap<String, String>>(DEEP_LINK_PARAMETERS)

    fun track(event: AnalyticsEvent, properties: Map<AnalyticsAttribute, Any?>?) {
        eventTrackingManager.track(event, properties)
    }

    fun setCalendarAlerts(enabled: Boolean) {
        if (settings.calendarAlerts != enabled) {
            settings.calendarAlerts = enabled
            pendingChanges.add(OptInPlacement.CALENDAR_ALERTS.value to enabled)
        }
    }

    /** Records a change of one notification type, to be tracked with the next save. */
    fun setDailyReminder(type: AnalyticsAttribute, enabled: Boolean) {
        pendingChanges.add(type.attr to enabled)
    }

    /** Fetches the stored settings and replaces the edited copy with them. */
    fun loadSettings() {
        viewModelScope.launch {
            val result = withContext(dispatcher) { repository.fetchNotificationSettings() }
            result.onSuccess { settings = editableCopy(it) }
            weekDaysLiveData.value = result.isSuccess
        }
    }

    /** Sends the edited settings; on success they become the stored ones. */
    fun save() {
        val edited = settings
        viewModelScope.launch {
            val result = withContext(dispatcher) { repository.updateNotificationSettings(edited) }
            result.onSuccess { settings = editableCopy(it) }
            weekDaysLiveData.value = result.isSuccess
        }
    }

    private fun editableCopy(stored: PushNotificationsSettings): PushNotificationsSettings =
        stored.copy(dailyReminder = stored.dailyReminder?.copy())

    companion object {
        /** The saved-state key under which a deep link hands its parameters to the screen. */
        const val DEEP_LINK_PARAMETERS = "deeplinkParametersMap"
    }
}
