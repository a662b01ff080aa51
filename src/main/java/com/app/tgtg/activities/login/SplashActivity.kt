/*
 * Runs app start-up. onCreate applies the theme, resolves any dynamic link and routes the result
 * to the view model. It then picks one path: the splash flow when TrackingConsentCheck returns
 * true, a consent sheet when it returns false, or the login screen when the tracking feature is
 * off. startSplashFlow observes config events, launches the view model's start block and posts a
 * delayed runnable. navigateToLogin copies codes from a saved deep link into app settings, then
 * opens LoginActivity with matching extras and finishes. onResume rebinds the token manager and
 * queries the update manager.
 */
package com.app.tgtg.activities.login

import A.PrefsHelper
import app.login.model.SplashStartupHandler as SplashActivityCallback
import app.login.model.SplashViewModel as SplashDeepLinkHandler
import app.login.model.SplashRedirectAction
import B5.SplashStartBlock
import app.login.model.SplashDeepLinkHandler as SplashViewModelCallback
import settings.AppSettings2
import core.LocalStore
import refresh.RefreshItemCoroutine as TokenManager
import G7.TrackingConsentCheck
import H4.ConsentSheet
import base.ActivityHolder
import Ia.AppUpdateManager
import Ia.SupportUtils
import P9.ExecutorHolder
import P9.LifecycleListenerHolder
import P9.SuccessListenerEntry
import P9.TaskFactory
import P9.TaskImpl
import S7.EventLiveData
import app.common.ActivityTransitions
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.TargetRunnable
import androidx.activity.viewModels
import com.adyen.checkout.googlepay.internal.provider.SuccessListenerAdapter
import com.app.tgtg.R
import d3.TextComposables
import app.deeplink2.DeepLink
import app.deeplink2.DiscoverPayload
import app.deeplink2.VoucherDeepLink
import db.CoroutineLauncher
import db.onCompletion
import kotlin.coroutines.EmptyCoroutineContext
import ob.DynamicLinksProvider
import com.google.firebase.dynamiclinks.PendingDynamicLinkData as PendingLinkData
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import pb.DynamicLinksImpl
import pb.LinkResolveCall
import q0.SuccessCallback
import r2.FunctionObserver
import y8.ThemeConfig

class SplashActivity : ActivityHolder(3) {
    /**
     * Created in onCreate and read in onResume, which therefore depends on onCreate having run.
     */
    lateinit var updateManager: AppUpdateManager
    /**
     * Lateinit and read in onResume, so it must be assigned before this activity resumes.
     */
    lateinit var tokenManager: TokenManager
    lateinit var trackingSettingsManager: LocalStore

    val viewModel: SplashDeepLinkHandler by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in place when the window is created.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        ThemeConfig.themeResId = R.style.AppTheme

        val splashViewModel = viewModel
        val intent: Intent? = intent

        // Resolve the dynamic link, preferring the link data already carried by the intent
        val dynamicLinks = DynamicLinksProvider.getInstance() as DynamicLinksImpl
        val dataString = intent?.dataString
        // The lookup from the data string is issued even when the intent already carries link
        // data; the task is simply replaced in that case.
        var task: TaskImpl = dynamicLinks.api.execute(1, LinkResolveCall(dynamicLinks.linkContext, dataString))
        if (intent != null) {
            val linkData = TextComposables.readParcelableExtra(
                intent,
                "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA",
                DynamicLinkData.CREATOR
            ) as DynamicLinkData?
            val pendingLinkData = if (linkData != null) PendingLinkData(linkData) else null
            if (pendingLinkData != null) {
                task = TaskFactory.forResult(pendingLinkData)
            }
        }

        val mainThread = ExecutorHolder.mainThread
        // Both listeners run on the main thread and are registered with this activity's lifecycle
        // holder; the first passes link data to the view model callback.
        val linkEntry = SuccessListenerEntry(mainThread, SuccessListenerAdapter(5, SplashViewModelCallback(splashViewModel, 1)))
        task.listeners.add(linkEntry)
        LifecycleListenerHolder.forActivity(this).register(linkEntry)
        task.flushIfComplete()
        val secondEntry = SuccessListenerEntry(mainThread, SuccessCallback(16))
        task.listeners.add(secondEntry)
        LifecycleListenerHolder.forActivity(this).register(secondEntry)
        task.flushIfComplete()

        updateManager = SupportUtils.createUpdateManager(this)

        if (viewModel.settings.trackingFeature.isEnabled()) {
            val settingsManager = trackingSettingsManager
            // runBlocking holds the main thread until the consent check returns its Boolean.
            if (CoroutineLauncher.runBlocking(EmptyCoroutineContext, TrackingConsentCheck(settingsManager, null)) as Boolean) {
                startSplashFlow()
            } else {
                // The second argument is true only when a deep link is saved under DEEP_LINK;
                // SplashRedirectAction(this, 1) is the action handed to the sheet.
                ConsentSheet.show(
                    supportFragmentManager,
                    (viewModel.savedState.valueFor("DEEP_LINK") as DeepLink?) != null,
                    true,
                    null,
                    SplashRedirectAction(this, 1),
                    16
                )
            }
        } else {
            // With the feature off, both the consent check and the splash flow are skipped.
            navigateToLogin()
        }
    }

    fun startSplashFlow() {
        (viewModel.configEvents.value as EventLiveData).observe(this, FunctionObserver(8, SplashActivityCallback(this, 1)))
        val splashViewModel = viewModel
        // The start block runs in the view model's scope, and its completion is reported to
        // SplashViewModelCallback code 0.
        CoroutineLauncher.launch(splashViewModel.scope, null, null, SplashStartBlock(splashViewModel, null), 3)
            .onCompletion(SplashViewModelCallback(splashViewModel, 0))
        // Posted on the main looper after 3000 ms regardless of whether the start block has
        // finished.
        Handler(Looper.getMainLooper()).postDelayed(TargetRunnable(splashViewModel, 28), 3000L)
    }

    fun navigateToLogin() {
        val deepLink = viewModel.savedState.valueFor("DEEP_LINK") as DeepLink?

        if (deepLink != null) {
            // Written for every deep link, so a non-voucher link stores null under this key.
            PrefsHelper.writeString(
                AppSettings2.appsettings,
                "deeplink_voucher_code",
                (deepLink as? VoucherDeepLink)?.voucherCode
            )

            // Referral code and type are saved only for DiscoverPayload links; other links leave
            // earlier values untouched.
            val referral = deepLink as? DiscoverPayload
            if (referral != null) {
                AppSettings2.appsettings.edit().putString(
                    "deeplink_referral_code",
                    referral.referralCode
                ).apply()

                AppSettings2.appsettings.edit().putString(
                    "deeplink_referral_type",
                    referral.referralType
                ).apply()
            }

            // Deep-link launches pass FROM_DEEP_LINK true and the link's own widget flag to
            // LoginActivity.
            val fromWidget = deepLink.fromWidget()
            val intent = Intent(this, LoginActivity::class.java).apply {
                putExtra("FIRST_RUN", false)
                putExtra("FROM_DEEP_LINK", true)
                putExtra("FROM_WIDGET", fromWidget)
            }
            startActivity(intent, ActivityTransitions.transitionOptions(this, R.anim.slide_in_bottom, R.anim.fade_out))
            // Finishing removes the splash from the back stack, so pressing back from login does
            // not return here.
            finish()
        } else {
            val intent = Intent(this, LoginActivity::class.java).apply {
                putExtra("FIRST_RUN", false)
                putExtra("FROM_DEEP_LINK", false)
                putExtra("FROM_WIDGET", false)
            }
            startActivity(intent, ActivityTransitions.transitionOptions(this, R.anim.slide_in_bottom, R.anim.fade_out))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reassigned on every resume to an action bound to this instance.
        tokenManager.repository = SplashRedirectAction(this, 0)

        val task = updateManager.application()
        // A new success listener is added on each resume, so every resume triggers its own update
        // check callback.
        task.addOnSuccessListener(SuccessListenerAdapter(4, SplashActivityCallback(this, 0)))
    }
}
