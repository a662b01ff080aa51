/*
 * Runs the post-purchase flow inside a navigation host that starts on a donation or regular order
 * confirmation page. The activity-scoped ArchiveHandler emits steps. onCreate collects them, and
 * handleStep either opens the email, reminder or phone page or asks the view model to move on.
 * That choice depends on the user's data, settings flags, API level and notification state. The
 * END step opens a manufacturer item page or launches a completion alert, and the step fragments
 * reach the same ArchiveHandler through activityViewModels.
 */
package com.app.tgtg.activities.postpurchase

import app.analytics.AttributionSource
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import app.compose.screens.BaseInjectableActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.di.ActivityLauncher as ActivityNavigator
import purchaseflow.ArchiveHandler
import purchaseflow.PostPurchaseStep
import settings.AppSettings2
import app.common.AlertBuilder
import app.common.AlertType
import app.common.CalendarUtils
import app.common.NavigationDestination
import utils.StringUtils

@AndroidEntryPoint
class PostPurchaseActivity : BaseInjectableActivity(22) {

    /**
     * Activity-scoped, so fragments using activityViewModels get this same instance and its step
     * state.
     */
    private val viewModel by viewModels<ArchiveHandler>()
    /**
     * Set in onCreate before step collection begins; calling navigate before that would throw.
     */
    lateinit var navController: NavController

    /** The post-purchase flow, as the success page reads the user from it. */
    val userManager: ArchiveHandler get() = viewModel

    /** A manufacturer item's purchase ends on that manufacturer's item page, so no recommendation loads for it. */
    fun shouldSkipRecommendations(): Boolean = viewModel.isManufacturerItem

    /**
     * A step that does not apply calls goToNextStep instead of navigating, while END does neither
     * and leaves the flow.
     */
    private fun handleStep(step: PostPurchaseStep) {
        when (step) {
            PostPurchaseStep.ADD_EMAIL -> {
                if (StringUtils.isNullOrBlank(viewModel.user.email)) {
                    navigate(R.id.addEmailFragment)
                } else {
                    viewModel.goToNextStep()
                }
            }
            PostPurchaseStep.ADD_REMINDER -> {
                // The reminder step is shown while a notification or calendar permission can still be requested.
                if (AppSettings2.appsettings.getBoolean("shouldShowReminderPrompt", true)) {
                    // Example: on API 33 with notifications off and no permanent denial, the
                    // reminder page opens and return keeps goToNextStep from also running.
                    if (shouldRequestNotificationPermission()) {
                        navigate(R.id.addReminderFragment)
                        return
                    }
                    // Reached only when notification permission need not be asked; missing
                    // calendar access alone still shows the reminder page.
                    if (Build.VERSION.SDK_INT >= 33 && !CalendarUtils.hasCalendarPermissions(this) &&
                        !AppSettings2.appsettings.getBoolean("calendarPermissionPermanentlyDenied", false)
                    ) {
                        navigate(R.id.addReminderFragment)
                        return
                    }
                }
                viewModel.goToNextStep()
            }
            // Both conditions must hold, so a stored phone number skips this step even with
            // notifications off.
            PostPurchaseStep.ADD_PHONE_NUMBER -> {
                // The phone number is only asked for when notifications are disabled.
                if (StringUtils.isNullOrBlank(viewModel.user.phoneNumber) &&
                    !NotificationManagerCompat.from(this).areNotificationsEnabled()
                ) {
                    navigate(R.id.addPhoneFragment)
                } else {
                    viewModel.goToNextStep()
                }
            }
            PostPurchaseStep.END -> {
                if (viewModel.isManufacturerItem) {
                    // A null manufacturerItemId opens nothing and launches no alert.
                    viewModel.manufacturerItemId?.let { itemId ->
                        ActivityNavigator.startItemDetails(
                            ManufacturerItemDetailsActivity::class.java,
                            this,
                            itemId,
                            "delivery",
                            pickup = true,
                            isBaggage = false,
                            origin = AttributionSource.CELEBRATION_SCREEN.attr
                        )
                    }
                } else {
                    // Both branches launch a DISCOVER alert; only the MNU one passes order
                    // details.
                    if (viewModel.isMnuPurchase()) {
                        AlertBuilder(this).apply {
                            registerNavigation(NavigationDestination.MNU_PURCHASE_COMPLETE)
                            registerAlertType(AlertType.DISCOVER)
                            orderDetails = viewModel.mnuOrderDetails()
                        }.launch()
                    } else {
                        AlertBuilder(this).apply {
                            registerNavigation(NavigationDestination.PURCHASE_COMPLETE)
                            registerAlertType(AlertType.DISCOVER)
                        }.launch()
                    }
                }
            }
        }
    }

    private fun navigate(destinationId: Int) {
        navController.navigate(destinationId, null)
    }

    fun shouldRequestNotificationPermission(): Boolean {
        // Below API 33 this is always false, since the runtime notification permission does not
        // exist there.
        return Build.VERSION.SDK_INT >= 33 &&
            !NotificationManagerCompat.from(this).areNotificationsEnabled() &&
            !AppSettings2.appsettings.getBoolean("notificationPermissionPermanentlyDenied", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the lookup below, because the nav host fragment lives in this layout.
        setContentView(R.layout.activity_post_purchase)

        configureWindow()

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        this.navController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(R.xml.nav_post_purchase)

        // A missing value reads as null and takes the regular branch, the same as false.
        val isDonation = viewModel.savedState.get<Boolean>("IS_DONATION")
        if (isDonation == true) {
            navGraph.setStartDestination(R.id.orderConfirmedDonationFragment)
            navController.setGraph(navGraph, null)
        } else {
            navGraph.setStartDestination(R.id.orderConfirmedFragment)
            val startDestinationArgs = Bundle().apply {
                putString("SHARING_URL", viewModel.savedState.get<String>("SHARING_URL"))
            }
            navController.setGraph(navGraph, startDestinationArgs)
        }

        // Started after setGraph so that every step can navigate; steps are handled one at a time
        // for as long as the activity's lifecycle scope lives.
        lifecycleScope.launch {
            viewModel.step.collect { step -> handleStep(step) }
        }
    }
}
