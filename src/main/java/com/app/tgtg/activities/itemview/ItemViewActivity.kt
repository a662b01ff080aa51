/*
 * Shows one item's detail screen and hosts its checkout and payment flow. onCreate inflates the
 * binding, registers a download-complete receiver, and wires the view model's LiveData streams and
 * view clicks to handler objects. It then loads the item and, when launched with the
 * resumePaymentFlow extra, reopens the payment fragment. Checkout sheets are shown under the tag
 * CHECKOUT, while payment actions, activity results and non-notification intents go to the
 * fragment found under the tag PaymentFragment. The view model's refreshOnResume flag decides
 * whether onResume reloads the item, and opening checkout clears it.
 */
package com.app.tgtg.activities.itemview

import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import android.animation.ValueAnimator
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import animation.HeightUpdateListener
import app.compose.screens.BaseInjectableActivity
import tracking.TrackingCallbacks
import app.support2.AppHelpers
import com.adyen.checkout.components.core.action.Action
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.app.tgtg.model.remote.payment.SatispayPayload
import compat.BroadcastReceiverCompat
import databinding.ItemViewBinding
import events.ViewModelEventHandler
import extensions.setSafeClickListener
import itemview.DownloadReceiverProvider
import app.itemview.ItemViewCallback
import app.itemview.ItemViewActivityCallback as ItemViewClickAction
import app.itemview.ItemViewClickListener
import app.itemview.ItemViewCollector
import app.itemview.ItemViewHandler as ItemViewEventHandler
import app.itemview.ItemViewModel
import app.itemview.ItemViewMultiCallback
import kotlinx.coroutines.launch
import listeners.ItemActionListener
import app.country.ItemCheckoutListener
import payment.PaymentFragment
import paymentaction.PaymentActionListener
import resources.ColorCompat
import app.helpdesk.CategoryMapper
import W7.SharePanelBuilder
import app.common.ActivityTransitions
import ui.ClickLambdaFactory
import app.common.DimensionUtils
import app.common.ImpressionHelper

class ItemViewActivity : BaseInjectableActivity(8), ItemActionListener,
    ItemCheckoutListener, PaymentActionListener, TrackingCallbacks {

    companion object {
        /**
         * onActivityResult forwards a result to the payment fragment only when its request code
         * equals this value.
         */
        const val REQUEST_CODE = 1245
        private const val HEIGHT_ANIMATION_DURATION = 250L
        private const val LOADING_VIEW_ANIMATION_DURATION = 500L
    }

    lateinit var binding: ItemViewBinding

    lateinit var impressionHelper: ImpressionHelper

    lateinit var checkoutHost: SharePanelBuilder

    lateinit var helpDeskConstant: CategoryMapper

    val viewModel: ItemViewModel by viewModels()

    /**
     * The receiver is created lazily, on first access during registration in onCreate, and the
     * same instance is unregistered in onDestroy.
     */
    private val broadcastReceiver by lazy(DownloadReceiverProvider(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The check is strictly greater than N_MR1 (API 25), so the flag applies from API 26
        // upward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            // Hardware-accelerate the window on API 26 and above
            window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )
        }

        val bindingView = ItemViewBinding.inflate(layoutInflater)
        binding = bindingView
        setContentView(binding.root)

        // Registering here lets backCallback, which is always enabled, take every back press and
        // simply finish the activity.
        onBackPressedDispatcher.addCallback(backCallback)

        // True when the activity is relaunched to resume a payment; checked after loadItem so the
        // payment fragment is shown only once observers are wired.
        val isReturnFromFailedRedirectResult =
            intent.getBooleanExtra("resumePaymentFlow", false)

        // From API 33 registration goes through BroadcastReceiverCompat; older versions use the
        // plain registerReceiver. Both listen only for DownloadManager.ACTION_DOWNLOAD_COMPLETE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BroadcastReceiverCompat.registerReceiver(
                this,
                broadcastReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        } else {
            registerReceiver(
                broadcastReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }

        viewModel.apply {
            // Each stream gets its own handler instance, and the integer selects the handler's
            // behaviour; the observers are tied to this activity's lifecycle.
            item.observe(this@ItemViewActivity, Observer(ItemViewEventHandler(this@ItemViewActivity, 0)))
            checkoutEvent.observe(this@ItemViewActivity, Observer(ViewModelEventHandler(9, this@ItemViewActivity, this)))
            webViewEvent.observe(this@ItemViewActivity, Observer(ItemViewEventHandler(this@ItemViewActivity, 1)))
            countryEvent.observe(this@ItemViewActivity, Observer(ItemViewEventHandler(this@ItemViewActivity, 2)))
            visibilityEvent.observe(this@ItemViewActivity, Observer(ItemViewEventHandler(this@ItemViewActivity, 3)))
            descriptionEvent.observe(this@ItemViewActivity, Observer(ItemViewEventHandler(this@ItemViewActivity, 4)))
            loadingEvent.observe(this@ItemViewActivity, Observer(ItemViewEventHandler(this@ItemViewActivity, 5)))
        }

        binding.apply {
            closeButton.setOnClickListener(ItemViewClickListener(this@ItemViewActivity, 0))
            favoriteIcon.setOnClickListener(ItemViewClickListener(this@ItemViewActivity, 1))
            shareButton.setOnClickListener(ItemViewClickListener(this@ItemViewActivity, 2))
            // Unlike the other buttons, the main action button uses setSafeClickListener;
            // updateSoldOutButton later replaces its listener with null.
            btnPositive.setSafeClickListener(ItemViewEventHandler(this@ItemViewActivity, 6))
            itemInfoModule.binding.expandButton.setOnClickListener(ItemViewClickListener(this@ItemViewActivity, 3))
        }

        viewModel.loadItem()

        if(isReturnFromFailedRedirectResult) {
            // Resume data may be absent, in which case no payment fragment is shown and the screen
            // behaves like a normal item view.
            val data = viewModel.getResumePaymentData()
            if (data != null) {
                // The fragment is shown under the tag "PaymentFragment", which findPaymentFragment
                // relies on to route later callbacks.
                AppHelpers.newPaymentFragment(
                    data.selectedPaymentMethods,
                    data.returnUrl,
                    data.isDonation,
                    data.itemId,
                    ItemViewCallback(this@ItemViewActivity, 1)
                )
                    .show(supportFragmentManager, "PaymentFragment")
            }
        }

        // The collector runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch(block = ItemViewCollector(this@ItemViewActivity))
        binding.motionLayout.setTransitionListener(
            ClickLambdaFactory(
                ItemViewClickAction(this@ItemViewActivity, 0),
                ItemViewMultiCallback(this@ItemViewActivity, 0),
            )
        )
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the statusBarColor set next to take
        // effect.
        window
            .addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
            )
        window.statusBarColor = ColorCompat.getColor(
            resources,
            R.color.statusbar_background_color,
        )

        // Light status bar appearance makes the system draw dark status bar icons over the light
        // background color.
        WindowInsetsControllerCompat(
            window,
            window.decorView,
        ).isAppearanceLightStatusBars = true
    }

    private val backCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }

    override fun onDestroy() {
        // Releases what onCreate registered; unregistering the lazy receiver here pairs with its
        // registration, since unregistering a receiver that was never registered throws.
        backCallback.remove()

        unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Hides the loading view when the window goes away so it is not left visible.
        binding.loadingView.visibility = View.GONE
    }

    /**
     * Animates between 0 and the expandable text view's current height, in the direction given by
     * isExpand, over 250 ms. Each frame goes to HeightUpdateListener. The expanded state is saved
     * in the view model right away, before the animation ends.
     */
    fun setAnimatedHeight(isExpand: Boolean){
        val animator = if (isExpand) {
            ValueAnimator.ofFloat(
                0f,
                binding.expandableTextView.height.toFloat()
            )
        } else {
            ValueAnimator.ofFloat(
                binding.expandableTextView.height.toFloat(),
                0f
            )
        }
        animator
            .apply {
                addUpdateListener(HeightUpdateListener(1, this@ItemViewActivity, this))
                duration = HEIGHT_ANIMATION_DURATION
            }
            .start()
        viewModel.isDescriptionExpanded = isExpand
    }

    /**
     * Shows or hides the bottom bar by fading and sliding it by its own height.
     * halfAnimationDuration is 500 / 2 = 250 ms for the alpha steps, while the translation uses
     * the full 500 ms.
     */
    fun animateLoadingView(isLoading: Boolean) {
        val halfAnimationDuration = LOADING_VIEW_ANIMATION_DURATION / 2
        val loadingView = binding.bottomBar
        if (isLoading) {
            loadingView.animate()
                .alpha(1f)
                .setStartDelay(halfAnimationDuration)
                .setDuration(halfAnimationDuration)
            // A negative translation moves the bar up by its height; for a 120 px bar that is
            // -120, and hiding moves it to +120.
            loadingView.animate()
                .translationY( loadingView.height.toFloat() * -1)
                .setDuration(LOADING_VIEW_ANIMATION_DURATION)
        } else {
            loadingView.animate()
                .alpha(0f)
                .setDuration(halfAnimationDuration)
            loadingView.animate()
                .translationY( loadingView.height.toFloat())
                .setDuration(LOADING_VIEW_ANIMATION_DURATION)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent carrying item_id is treated as a new item to open; any other intent is treated
        // as a payment redirect return.
        val isNewNotification = intent.hasExtra("item_id")
        if (isNewNotification) {
            // The activity finishes and restarts itself with the new intent and a custom
            // transition, so the screen rebuilds for the new item instead of reusing this state.
            finish()
            startActivity(intent, ActivityTransitions.customAnimation(this, 2130772026, 2130772032))
        } else {
            viewModel.trackEvent(
                AnalyticsEvent.DEBUG_ADYEN_REDIRECT_HANDLE_INTENT,
                attributes = mapOf(
                    AnalyticsAttribute.TYPE to intent.dataString,
                )
            )
            // Only acts if a payment fragment is currently present; otherwise the intent is logged
            // and ignored.
            findPaymentFragment()
                ?.handleNewIntent(intent)
        }
    }

    /**
     * Requires viewModel.item to hold a value, because it is dereferenced with !!. The button gets
     * sold-out text and is both disabled and stripped of its click listener.
     */
    fun updateSoldOutButton() {
        binding.btnPositive.apply {
            text = DimensionUtils.getButtonText(
                this@ItemViewActivity, viewModel.item.value!!)

            isEnabled = false
            setOnClickListener(null)
        }
    }

    /**
     * The safe cast returns null when no fragment has that tag or it is another type, so every
     * caller uses ?. and does nothing in that case.
     */
    fun findPaymentFragment(): PaymentFragment? {
        return supportFragmentManager.findFragmentByTag(
            "PaymentFragment"
        ) as? PaymentFragment
    }

    fun openCheckout() {
        // Disabling the button blocks a second sheet, and clearing refreshOnResume stops onResume
        // from reloading the item while checkout is in front.
        binding.btnPositive.isEnabled = false
        viewModel.refreshOnResume = false
        // If the item has not loaded yet, no sheet opens.
        viewModel.item.value?.let { item ->
            AppHelpers.newCheckoutSheet(
                item,
                viewModel.savedStateHandle.get<String>("enter_from"),
                "adyencheckout://com.app.tgtg.itemview",
                viewModel.savedStateHandle.get<String>("fillerType"),
                                callback = ItemViewCallback(this@ItemViewActivity, 2))
                .show(supportFragmentManager, "CHECKOUT")
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Copies the base configuration so the shared one is not mutated, then pins fontScale to
        // 1.0. Text size then ignores the system font scale setting.
        val configuration = newBase?.resources?.configuration?.let { Configuration(it) }
            ?: Configuration(newBase?.resources?.configuration)
        configuration.fontScale = 1.0f
        // The override must be applied before super.attachBaseContext, because the override
        // configuration has to be set before the context's resources are first used.
        applyOverrideConfiguration(configuration)

        super.attachBaseContext(newBase)
    }

    override fun onPaymentAction(
        provider: PaymentProvider,
        action: Action?,
        satispayPayload: SatispayPayload?,
    ) {
        // Delegates the provider action to the open payment fragment; without one the action is
        // dropped.
        findPaymentFragment()
            ?.handlePaymentAction(provider, action, satispayPayload)
    }

    /**
     * Passes the same return URL string as openCheckout and openRedirectCheckout.
     */
    override fun openProviderCheckout(item: BasicItem, selectedProvider: String?, isDonation: Boolean) {
        AppHelpers.newProviderCheckoutSheet(
            item,
            selectedProvider,
            "adyencheckout://com.app.tgtg.itemview",
            isDonation,
            ItemViewCallback(this@ItemViewActivity, 0)
        )
            .show(supportFragmentManager, "CHECKOUT")
    }


    override fun dismissPaymentFragment() {
        // Skips dismissal while the activity is finishing or destroyed, and takeIf dismisses only
        // a fragment that is still added.
        if (!isFinishing &&
            !isDestroyed) {

            findPaymentFragment()
                ?.takeIf { it.isAdded }
                ?.dismiss()
        }
    }

    override fun openRedirectCheckout(
        item: BasicItem,
        giftingMessage: String?,
    ) {
        AppHelpers.newRedirectCheckoutSheet(
            item =  item,
            recipientEmail = giftingMessage,
            returnUrl = "adyencheckout://com.app.tgtg.itemview",
            callback =  ItemViewCallback(this@ItemViewActivity, 3)
        )
            .show(supportFragmentManager, "CHECKOUT")
    }

    /**
     * Unlike the other checkout sheets, this one passes no return URL.
     */
    override fun openSimpleCheckout(item: BasicItem, giftingMessage: String?) {
        AppHelpers.newSimpleCheckoutSheet(
            item,
            giftingMessage,
            ItemViewCallback(this@ItemViewActivity, 4)
        ).show(supportFragmentManager, "CHECKOUT")
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results with other request codes only reach the superclass.
        if (requestCode == REQUEST_CODE) {
            findPaymentFragment()
                ?.handleActivityResult(
                    resultCode,
                    data,
                )
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared by openCheckout, so returning from checkout skips this reload. The
        // item is reloaded with the current value and the view model's request parameters.
        if (viewModel.refreshOnResume){
            viewModel.refreshItem(viewModel.item.value, viewModel.itemRequestParams())
        }
    }
}
