/*
 * Shows and edits the user's notification preferences: the system push switch, three push
 * categories, the newsletter, calendar reminders and a seven-day daily reminder picker. onCreate
 * builds the views, subscribes to the view model's live data and binds the stored reminder days.
 * It then either applies opt-out deep-link parameters and saves at once, or loads the saved
 * settings. onResume syncs the toggles with system permission state and attaches the listeners.
 * Edits accumulate in viewModel.settings and viewModel.pendingChanges until saveSettings checks
 * connectivity, reports analytics and calls viewModel.save.
 */
package com.app.tgtg.activities.tabmepage.settings.notificationsettings

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.s_2
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.core.view.descendants
import androidx.lifecycle.Observer
import app.injection.ActivityInjector
import app.binding.NotificationSettingsBinding
import callbacks.ScreenCallback
import com.app.tgtg.R
import app.country.AlertDialogBuilder
import extensions.isNotNullOrEmpty
import navigation.BackPressedCallback
import notifications.NotificationSettingsAction
import notifications.NotificationSettingsClickListener
import notifications.NotificationSettingsViewModel
import notifications.PaymentFragmentHelper
import settings.AppSettings2
import results.ResultCallback
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsAttribute as OptInPlacement
import app.analytics.OptInPlacement as TrackingValue
import app.common.CalendarUtils
import app.common.applyStatusBarColor as applyStatusBarStyle
import app.common.isInternetConnected as isNetworkAvailable
import java.util.Calendar

class NotificationSettingsActivity : ActivityInjector(2) {

	lateinit var binding: NotificationSettingsBinding
	lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>

	val viewModel by viewModels<NotificationSettingsViewModel>()

	@JvmField var permissionCheckPending = true

	val state by lazy(NotificationSettingsAction(this, 0))

	/**
	 * Registered with the back-press dispatcher in onCreate and removed again in onDestroy.
	 */
	val backPressedCallback = BackPressedCallback(this, 3)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = NotificationSettingsBinding.inflate(layoutInflater)
		setContentView(binding.root)
		window.applyStatusBarStyle(this, R.color.colorBackground, true)

		onBackPressedDispatcher.addCallback(backPressedCallback)

		// Observers are bound to this activity's lifecycle, so they stop delivering once it is
		// destroyed.
		viewModel.shouldSaveSettingsLiveData.observe(this, Observer(PaymentFragmentHelper(this, 5)))
		viewModel.weekDaysLiveData.observe(this, Observer(ScreenCallback(13, this, viewModel)))

		viewModel.shouldRequestPermissionLiveData.observe(this, Observer(PaymentFragmentHelper(this, 6)))

		binding.notificationToggle.visibility = View.VISIBLE
		binding.calendarReminderToggle.visibility = View.VISIBLE
		binding.calendarReminderSeparator.visibility = View.VISIBLE
		binding.llPushNotificationsToggles.visibility = View.VISIBLE

		// Each selector gets its stored day flag, or null when the settings have no dailyReminder,
		// plus its own listener; the listeners are numbered 7 to 13 from Monday to Sunday.
		binding.monday.setup(
			viewModel.settings.dailyReminder?.monday,
			PaymentFragmentHelper(this, 7)
		)
		binding.tuesday.setup(
			viewModel.settings.dailyReminder?.tuesday,
			PaymentFragmentHelper(this, 8)
		)
		binding.wednesday.setup(
			viewModel.settings.dailyReminder?.wednesday,
			PaymentFragmentHelper(this, 9)
		)
		binding.thursday.setup(
			viewModel.settings.dailyReminder?.thursday,
			PaymentFragmentHelper(this, 10)
		)
		binding.friday.setup(
			viewModel.settings.dailyReminder?.friday,
			PaymentFragmentHelper(this, 11)
		)
		binding.saturday.setup(
			viewModel.settings.dailyReminder?.saturday,
			PaymentFragmentHelper(this, 12)
		)
		binding.sunday.setup(
			viewModel.settings.dailyReminder?.sunday,
			PaymentFragmentHelper(this, 13)
		)

		// When the default locale starts weeks on Sunday, the last week-day view is moved to the
		// front, so Mon…Sun is shown as Sun, Mon…Sat.
		val c = Calendar.getInstance()

		if (Calendar.SUNDAY == c.firstDayOfWeek) {
			moveSundayToFront()
		}

		// Runs after the selectors are set up and reordered, so the summary text lists the days in
		// on-screen order.
		bindDailyReminders()
		onViewsInitialized()

		// Registration happens in onCreate because Android rejects result launchers registered
		// once the activity is started.
		requestPermissionLauncher = registerForActivityResult(
			ActivityResultContracts.RequestMultiplePermissions(),
			ResultCallback(this, 14)
		)

		// toBooleanStrictOrNull accepts only the exact strings "true" and "false", so a value such
		// as "1" or "TRUE" becomes null and takes the normal loading branch.
		if (viewModel.getDeepLinkParameters()?.get("optOut")?.toBooleanStrictOrNull() == true) {
			// True when the system-level notification state still matches the user record's push
			// preference; only then is the delayed task posted, 500 ms later on the main thread.
			val pushStateUnchanged: Boolean = viewModel.repository.notificationsEnabled() ==
					viewModel.userRepository.getUser().wantsPushNotifications()

			if (pushStateUnchanged) {
				Handler(Looper.getMainLooper()).postDelayed(s_2(28, viewModel, this), 500L)
			}
			// set correct calendar settings
			viewModel.settings.calendarAlerts = CalendarUtils.hasCalendarPermissions(this)
			// set correct days
			viewModel.settings.dailyReminder?.monday =
				viewModel.getDeepLinkParameters()?.get("reminderMonday")?.toBooleanStrictOrNull()
					?: viewModel.settings.dailyReminder?.monday ?: false
			viewModel.settings.dailyReminder?.tuesday =
				viewModel.getDeepLinkParameters()?.get("reminderTuesday")?.toBooleanStrictOrNull()
					?: viewModel.settings.dailyReminder?.tuesday ?: false
			viewModel.settings.dailyReminder?.wednesday =
				viewModel.getDeepLinkParameters()?.get("reminderWednesday")?.toBooleanStrictOrNull()
					?: viewModel.settings.dailyReminder?.wednesday ?: false
			viewModel.settings.dailyReminder?.thursday =
				viewModel.getDeepLinkParameters()?.get("reminderThursday")?.toBooleanStrictOrNull()
					?: viewModel.settings.dailyReminder?.thursday ?: false
			viewModel.settings.dailyReminder?.friday =
				viewModel.getDeepLinkParameters()?.get("reminderFriday")?.toBooleanStrictOrNull()
					?: viewModel.settings.dailyReminder?.friday ?: false
			viewModel.settings.dailyReminder?.saturday =
				viewModel.getDeepLinkParameters()?.get("reminderSaturday")?.toBooleanStrictOrNull()
					?: viewModel.settings.dailyReminder?.saturday ?: false
			viewModel.settings.dailyReminder?.sunday =
				viewModel.getDeepLinkParameters()?.get("reminderSunday")?.toBooleanStrictOrNull()
					?: viewModel.settings.dailyReminder?.sunday ?: false

			// Deep-link changes are saved straight away, with false passed as isFinishing, so
			// viewModel.saveAllowed is false for this save.
			binding.saveButton.isEnabled = true
			saveSettings(false)
		} else {
			// Normal entry: flags the previous UI state for restoring and loads the stored
			// settings.
			viewModel.shouldRestorePreviousUiStateLiveData.value = true
			viewModel.loadSettings()
		}

		// Reads the openSystemSettings flag from the view model's saved state and, when it is
		// true, opens the system notification screen during creation.
		if (viewModel.savedState.get<Boolean>("openSystemSettings") == true) {
			openAppNotificationSettings()
		}

		viewModel.track(AnalyticsEvent.SCREEN_NOTIFICATION_SETTINGS, null)
	}

	/**
	 * The callback is detached before super.onDestroy so it no longer receives back presses.
	 */
	override fun onDestroy() {
		backPressedCallback.remove()
		super.onDestroy()
	}

	/**
	 * refreshUi runs before the listeners are re-attached, and every listener is set again on each
	 * resume.
	 */
	override fun onResume() {
		super.onResume()

		// refresh UI when returning to this screen
		refreshUi()

		(binding.header.backButton as ImageButton).setOnClickListener(NotificationSettingsClickListener(this, 0))
		binding.newsletterToggle.setListener(ScreenCallback(12, this, binding))
		binding.calendarReminderToggle.setListener(PaymentFragmentHelper(this, 0))
		binding.notificationToggle.setListener(PaymentFragmentHelper(this, 1))
		binding.announcementsToggle.setListener(PaymentFragmentHelper(this, 2))
		binding.transactionalToggle.setListener(PaymentFragmentHelper(this, 3))
		binding.supplyAlertsToggle.setListener(PaymentFragmentHelper(this, 4))
		binding.saveButton.setOnClickListener(NotificationSettingsClickListener(this, 1))
	}

	/**
	 * Re-reads the calendar permission and system push state so changes made outside the app show
	 * up here. Any exception stops the refresh at that step and is swallowed, so the later steps
	 * are skipped.
	 */
	fun refreshUi() {

		try {
			(binding.header.title as TextView).setText(R.string.notification_settings_title)

			viewModel.setCalendarAlerts(CalendarUtils.hasCalendarPermissions(this))

			updateCalendarToggle()

			updateTogglesEnabled()

			binding.newsletterToggle.setToggle(viewModel.newsletterOptIn)

		} catch (e: Exception) {

		}
	}

	fun updateCalendarToggle() {
		binding.calendarReminderToggle.setToggle(CalendarUtils.hasCalendarPermissions(this))
	}

	/**
	 * The push toggle mirrors the system notification state. When it is off, the category toggles
	 * and all seven day selectors are disabled and the three summary texts are hidden from
	 * accessibility services.
	 */
	fun updateTogglesEnabled() {
		binding.notificationToggle.setToggle(viewModel.repository.notificationsEnabled())
		val isPushEnabled = viewModel.repository.notificationsEnabled()
		binding.transactionalToggle.setIsEnabled(isPushEnabled)
		binding.supplyAlertsToggle.setIsEnabled(isPushEnabled)
		binding.announcementsToggle.setIsEnabled(isPushEnabled)
		binding.monday.setIsEnabled(isPushEnabled)
		binding.tuesday.setIsEnabled(isPushEnabled)
		binding.wednesday.setIsEnabled(isPushEnabled)
		binding.thursday.setIsEnabled(isPushEnabled)
		binding.friday.setIsEnabled(isPushEnabled)
		binding.saturday.setIsEnabled(isPushEnabled)
		binding.sunday.setIsEnabled(isPushEnabled)
		val generalNotificationFocus = if(isPushEnabled) {
			View.IMPORTANT_FOR_ACCESSIBILITY_YES
		} else {
			View.IMPORTANT_FOR_ACCESSIBILITY_NO
		}
		binding.generalMessagesText.importantForAccessibility = generalNotificationFocus
		binding.newsLetterText.importantForAccessibility = generalNotificationFocus
		binding.selectedDaysText.importantForAccessibility = generalNotificationFocus
	}

	/**
	 * Rebuilds trackingNames from scratch. descendants walks nested views too, so selectors inside
	 * inner groups are counted. The resulting size becomes DAY_COUNT in the opt-in event.
	 */
	fun collectSelectedDayTrackingNames() {
		viewModel.trackingNames.clear()
		binding.llWeekDays.descendants.forEach { view ->
			if (view is DailyReminderSelectorView) {
					if (view.isDaySelected) viewModel.trackingNames.add(view.trackingName)
			}
		}
	}

	/**
	 * Builds the summary in child order. With Monday and Wednesday selected the text is their
	 * dayName values joined by ", ". Exactly seven selected shows all_days, and none selected
	 * hides the text. INVISIBLE keeps the text's layout space.
	 */
	fun refreshWeekDays() {
		val daysList = mutableListOf<String>()
		binding.llWeekDays.descendants.forEach { view ->
			if (view is DailyReminderSelectorView) {
				if (view.isDaySelected) {
					daysList.add(view.dayName)
				}
			}
		}


		if (daysList.isNotNullOrEmpty()) {

			if (daysList.size == 7) {
				binding.selectedDaysText.text = getString(R.string.all_days)
				binding.selectedDaysText.contentDescription = "${getString(R.string.choose_days)}${" "}${getString(R.string.every_day)}"
			} else {
				val days = daysList.joinToString(separator = ", ")
				binding.selectedDaysText.text = days
				binding.selectedDaysText.contentDescription =
					"${getString(R.string.choose_days)}${" "}${binding.selectedDaysText.text}"
			}

			// Even with days selected, the summary is shown only while system notifications are
			// enabled.
			binding.selectedDaysText.visibility = if (viewModel.repository.notificationsEnabled()) View.VISIBLE else View.INVISIBLE
		} else {
			binding.selectedDaysText.visibility = View.INVISIBLE
		}


	}

	/**
	 * A null dailyReminder leaves every day unselected. The category toggles are bound from the
	 * same settings object.
	 */
	fun bindDailyReminders() {
		binding.monday.setDaySelected(viewModel.settings.dailyReminder?.monday ?: false)
		binding.tuesday.setDaySelected(viewModel.settings.dailyReminder?.tuesday ?: false)
		binding.wednesday.setDaySelected(viewModel.settings.dailyReminder?.wednesday ?: false)
		binding.thursday.setDaySelected(viewModel.settings.dailyReminder?.thursday ?: false)
		binding.friday.setDaySelected(viewModel.settings.dailyReminder?.friday ?: false)
		binding.saturday.setDaySelected(viewModel.settings.dailyReminder?.saturday ?: false)
		binding.sunday.setDaySelected(viewModel.settings.dailyReminder?.sunday ?: false)
		refreshWeekDays()

		binding.transactionalToggle.setToggle(viewModel.settings.transactional)
		binding.supplyAlertsToggle.setToggle(viewModel.settings.supplyAlerts)
		binding.announcementsToggle.setToggle(viewModel.settings.announcements)
	}

	/**
	 * Tracking names are collected before the view model is updated, then the save button and day
	 * summary are refreshed to match the new state.
	 */
	fun onDailyReminderToggled(isChecked: Boolean) {
		collectSelectedDayTrackingNames()
		viewModel.setDailyReminder(OptInPlacement.DAILY_REMINDER, isChecked)
		updateSaveButton()
		refreshWeekDays()
	}

	/**
	 * Relies on equals between the repository's current settings and the edited copy. The
	 * newsletter choice is compared separately because it lives on the user record.
	 */
	fun updateSaveButton() {
		// only enabled if there are changes to save
		binding.saveButton.isEnabled = viewModel.userRepository.getUser().wantsNewsletter() != viewModel.newsletterOptIn ||
				viewModel.repository.getCurrentSettings() != viewModel.settings
	}

	/**
	 * On Android 13 and later, when the stored permanently-denied flag is false and notifications
	 * are off, this asks for POST_NOTIFICATIONS through the launcher. In every other case it shows
	 * an in-app dialog whose buttons and dismissal are handled by NotificationSettingsAction codes
	 * 2 to 4.
	 */
	fun requestNotificationPermission() {
		permissionCheckPending = true

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			val permanentlyDenied = AppSettings2.appsettings.getBoolean("notificationPermissionPermanentlyDenied", false)
			if (!permanentlyDenied && !viewModel.repository.notificationsEnabled()) {
				requestPermissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
				return
			}
		}

		val dialog = AlertDialogBuilder(this)
		dialog.title = null
		dialog.setMessage(R.string.enable_notifications_message)
		dialog.setPositiveButton(R.string.enable_notifications_positive)
		dialog.positiveBtnAction = NotificationSettingsAction(this, 2)
		dialog.setNegativeButton(R.string.enable_notifications_negative)
		dialog.negativeBtnAction = NotificationSettingsAction(this, 3)
		dialog.dismissListener = NotificationSettingsAction(this, 4)
		dialog.show()
	}

	/**
	 * children.last() throws if llWeekDays has no children.
	 */
	private fun moveSundayToFront() {
		val mView: ViewGroup = binding.llWeekDays
		val maruChild: View = mView.children.last()
		mView.removeView(maruChild)
		mView.addView(maruChild, 0)
	}

	/**
	 * From API 26 the public constant and EXTRA_APP_PACKAGE are used. Older versions get the same
	 * action string with the app_package and app_uid extras instead.
	 */
	fun openAppNotificationSettings() {
		val intent = Intent()

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
			intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
			intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
		} else {
			intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
			intent.putExtra("app_package", packageName)
			intent.putExtra("app_uid", applicationInfo.uid)
		}

		startActivity(intent)
	}

	/**
	 * When offline, this only shows a toast and returns: nothing is saved, no analytics are sent
	 * and pendingChanges is left intact.
	 */
	fun saveSettings(isFinishing: Boolean) {
		if (!applicationContext.isNetworkAvailable()) {
			Toast.makeText(this, R.string.network_connection_lost_for_changes_error, Toast.LENGTH_SHORT).show()
			return
		}
		//track if opt-in/opt-out changed
		val settingsUnchanged = viewModel.repository.getCurrentSettings() == viewModel.settings
		// Each pending change is a pair of a type name and a flag, true for opt-in and false for
		// opt-out. It is read in both branches below.
		val items = viewModel.pendingChanges
		// Push analytics are sent only when the edited settings differ from the repository's and
		// system notifications are on.
		if(!settingsUnchanged && viewModel.repository.notificationsEnabled()) {

			val optInItems = items.filter { it.second }
			if (optInItems.isNotEmpty()) {
				collectSelectedDayTrackingNames()
				val optInTypes = ArrayList<String>()
				val pushEnabled = viewModel.repository.notificationsEnabled()
				val wantedPush = viewModel.userRepository.getUser().wantsPushNotifications()
				// GENERAL is added when system push is on but the user record did not want push.
				// For example, with pendingChanges [(a,true),(b,false)] and the user record not
				// wanting push, the opt-in event carries [GENERAL, a] with the selected day count,
				// and the opt-out event carries [b] with DAY_COUNT 0.
				if (pushEnabled) {
					if (pushEnabled != wantedPush) {
						optInTypes.add(TrackingValue.GENERAL.value)
					}
					optInTypes.addAll(items.filter { it.second }.map { it.first })
				}
				viewModel.track(
					AnalyticsEvent.CORE_PUSH_OPTIN,
					mapOf(
						OptInPlacement.ANSWER to TrackingValue.OPT_IN.value,
						OptInPlacement.PLACEMENT to TrackingValue.SETTINGS.value,
						OptInPlacement.TYPE to optInTypes,
						OptInPlacement.DAY_COUNT to viewModel.trackingNames.size
					)
				)
			}

			val optOutItems = items.filter { !it.second }
			if (optOutItems.isNotEmpty()) {
				val optOutTypes = ArrayList<String>()
				val pushEnabled = viewModel.repository.notificationsEnabled()
				val wantedPush = viewModel.userRepository.getUser().wantsPushNotifications()
				if (!pushEnabled) {
					if (pushEnabled != wantedPush) {
						optOutTypes.add(TrackingValue.GENERAL.value)
					}
				} else {
					optOutTypes.addAll(items.filter { !it.second }.map { it.first })
				}
				viewModel.track(
					AnalyticsEvent.CORE_PUSH_OPTIN,
					mapOf(
						OptInPlacement.ANSWER to TrackingValue.OPT_OUT.value,
						OptInPlacement.PLACEMENT to TrackingValue.SETTINGS.value,
						OptInPlacement.TYPE to optOutTypes,
						OptInPlacement.DAY_COUNT to 0
					)
				)
			}
		}
		// Cleared on every save that gets this far, even when no event was sent, so earlier
		// changes are not reported again.
		items.clear()
		// The email event fires once per change because the flag is reset before tracking. Its
		// answer follows the current newsletter choice.
		if(viewModel.emailChanged) {
			viewModel.emailChanged = false
			viewModel.track(
				AnalyticsEvent.CORE_EMAIL_OPTIN,
				mapOf(
					OptInPlacement.ANSWER to if (viewModel.newsletterOptIn) TrackingValue.OPT_IN.value else TrackingValue.OPT_OUT.value,
					OptInPlacement.PLACEMENT to TrackingValue.SETTINGS.value
				)
			)
		}
		// Passed into the view model before save; the deep-link path in onCreate passes false.
		viewModel.saveAllowed = isFinishing
		viewModel.save()
	}

	companion object {
		const val NO_VALUE = 0
	}
}
