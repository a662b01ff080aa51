/*
 * Hosts an item screen drawn in Compose and also serves as the checkout listener for it. Checkout,
 * aborted-checkout and no-provider dialogs are all shown under the fragment tag "CHECKOUT".
 * Payment actions are forwarded to whichever PaymentFragment is currently found under the tag
 * "PaymentFragment". checkoutCallbacks is added to the back dispatcher in onCreate and removed in
 * onDestroy, so it is registered only for the activity's lifetime. The font scale is fixed at 1
 * before the base context is attached.
 */
package com.app.tgtg.activities.seltaria.item

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowInsetsControllerCompat
import app.compose.screens.ScreenContent
import app.compose.screens.BaseInjectableActivity
import app.support2.AppHelpers
import com.adyen.checkout.components.core.action.Action
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.app.tgtg.model.remote.payment.SatispayPayload
import listeners.ItemActionListener
import app.country.ItemCheckoutListener
import flashsaleitem.CheckoutCallbacks
import flashsaleitem.SearchIndexHandler
import app.donation.viewmodel.NoOpLifecycleListener
import payment.PaymentFragment
import v1.ColorCompat
import tracking.TrackingCallbacks

class SeltaRiaItemActivity : BaseInjectableActivity(
        5
), TrackingCallbacks, ItemActionListener, ItemCheckoutListener {

    /**
     * Started once per onCreate, so it runs again whenever the activity is recreated.
     */
    val viewModel: SearchIndexHandler by viewModels()

    private val checkoutCallbacks = CheckoutCallbacks(
        this
    )

    /**
     * The fragment is looked up again on every access. The result is null when no fragment has
     * that tag or when the fragment found is a different type.
     */
    private val paymentFragment: PaymentFragment?
        get() = supportFragmentManager.findFragmentByTag("PaymentFragment") as? PaymentFragment

    /**
     * Hack to force the activity to ignore accessibilities and use a default 1 font scale.
     */
    override fun attachBaseContext(base: Context?) {
        // A copy of the base configuration is used, or a new Configuration when base or its
        // resources are null. Setting fontScale to 1 overrides the user's system text size.
        val configuration = base?.resources?.configuration?.let { Configuration(it) }
                ?: Configuration(base?.resources?.configuration)
        configuration.fontScale = 1f
        // The override must be applied before super.attachBaseContext and before any resources are
        // accessed. Otherwise it is not used or throws IllegalStateException.
        applyOverrideConfiguration(configuration)
        super.attachBaseContext(base)
    }

    override fun onPaymentAction(
            provider: PaymentProvider,
            action: Action?,
            payload: SatispayPayload?
    ) {
        // When no PaymentFragment is present, the action is dropped without any error.
        paymentFragment?.handleAction(
                provider,
                action,
                payload
        )
    }

    override fun openProviderCheckout(
            item: BasicItem,
            notificationMeta: String?,
            verifyNotificationItem: Boolean
    ) {
        // The adyencheckout URI is passed as the return address for the provider checkout. The
        // same URI string appears in showNoProviderPayment.
        AppHelpers.createPaymentDialog(
                item,
                notificationMeta,
                "adyencheckout://com.app.tgtg.itemview",
                verifyNotificationItem,
                NoOpLifecycleListener()
        ).show(supportFragmentManager, "CHECKOUT")
    }

    override fun dismissPaymentFragment() {
        // Dismissal is skipped while the activity is finishing or destroyed, or when the fragment
        // is not attached. This avoids touching a fragment manager that is shutting down.
        if (!isFinishing && !isDestroyed) paymentFragment?.let {
            if (it.isAdded) it.dismiss()
        }
    }

    override fun showAbortedCheckout(
            item: BasicItem,
            notificationMeta: String?
    ) {
        AppHelpers.createAbortedCheckoutDialog(
                item,
                notificationMeta,
                NoOpLifecycleListener()
        ).show(supportFragmentManager, "CHECKOUT")
    }

    override fun showNoProviderPayment(
            item: BasicItem,
            notificationMeta: String?
    ) {
        AppHelpers.createNoProviderDialog(
                item,
                notificationMeta,
                "adyencheckout://com.app.tgtg.itemview",
                NoOpLifecycleListener()
        ).show(supportFragmentManager, "CHECKOUT")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(checkoutCallbacks)

        viewModel.start()

        val composeView = ComposeView(this).apply {
            setContent {
                // ScreenContent receives this activity and the same number given to the
                // BaseInjectableActivity constructor.
                ScreenContent(this@SeltaRiaItemActivity, 5).invoke(currentComposer, 0)
            }
        }
        setContentView(composeView)

        // Let the window draw the status bar background in the app's color
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = ColorCompat.getColor(resources, 2131099739)
        // A value of true requests dark status bar icons, which stay readable on the light
        // background set just above.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }

    override fun onDestroy() {
        // Removing the callback before super.onDestroy detaches it from the dispatcher, so it no
        // longer holds a reference to this activity.
        checkoutCallbacks.remove()
        super.onDestroy()
    }
}
