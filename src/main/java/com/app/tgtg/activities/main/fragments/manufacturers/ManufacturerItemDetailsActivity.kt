/*
 * Shows a manufacturer item's detail screen. It inflates the layout, wires the back, share and buy
 * buttons, observes the view model's item, state and list data, starts the item fetch and can
 * resume an interrupted payment. Checkout sheets open through the ItemCheckoutListener methods
 * under the tag "CHECKOUT". Payment results, new intents and actions go to the dialog tagged
 * "PaymentFragment". FAQ rows are kept as bindings in itemHolders and loaded one coroutine per
 * index, and trackFaqActions reports the seen, unfolded and clicked FAQ ids as analytics events.
 */
package com.app.tgtg.activities.main.fragments.manufacturers

import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.T_2
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.compose.screens.BaseInjectableActivity
import app.support2.AppHelpers
import com.adyen.checkout.components.core.action.Action
import com.app.tgtg.R
import com.app.tgtg.model.local.payment.ResumePaymentData
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.app.tgtg.model.remote.payment.SatispayPayload
import app.common.ItemDetailsInitializer
import app.binding.FaqItemBinding
import app.binding.ItemDetailsBinding
import extensions.isNotNullOrEmpty
import extensions.throttleClicks
import settings.FeatureFlags
import app.ui.compose.UiActionHandler
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import listeners.ItemActionListener
import app.country.ItemCheckoutListener
import app.itemlist.BillingRepository
import app.itemlist.CheckoutCallback
import manufacturer.FaqItemLoadTask
import app.itemlist.ItemDetailsClickHandler
import manufacturer.ItemFetchTask
import app.itemlist.ItemLoadingTask
import app.itemlist.PaymentFlowState
import app.itemlist.ResumePaymentTask
import r2.FunctionObserver
import payment.PaymentFragment
import W7.SharePanelBuilder
import app.text.applyTextStyle as applyTypeFaceStyle
import tracking.TrackingCallbacks
import app.common.ActivityTransitions
import app.common.dpToPx

class ManufacturerItemDetailsActivity : BaseInjectableActivity(17),
    ItemActionListener,
    ItemCheckoutListener,
    TrackingCallbacks  {

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun isFaqItemVisible(activity: ManufacturerItemDetailsActivity, index: Int): Boolean {
            val rect = Rect()
            activity.binding.scrollView.getLocalVisibleRect(rect)
            val holders = activity.itemHolders
            var view: View = holders[index].tvQuestion
            var offset = 0f
            // depth caps the walk at 10 parents; if no NestedScrollView is met by then, offset
            // covers only the levels summed.
            var depth = 0
            // Sum the view's offsets up to the enclosing scroll view, at most 10 levels up
            while (depth < 10 && view !is NestedScrollView) {
                offset += view.y
                view = view.parent as View
                depth++
            }
            // bottom is the row's lower edge, and subtracting 0.8 of the height below puts the
            // threshold 20% of the way down the row.
            val bottom = offset + holders[index].root.height
            return rect.bottom > bottom - holders[index].root.height * 0.8 +
                    activity.scrollOffset.value + index * 6
        }
    }

    @JvmField var checkoutHost: SharePanelBuilder? = null
    /**
     * Scoped to this activity by viewModels(), so it outlives configuration changes and holds the
     * item, loading, list and payment state.
     */
    val viewModel by viewModels<BillingRepository>()
    lateinit var binding: ItemDetailsBinding
    lateinit var postCollapseListener: PaymentFlowState
    /**
     * isFaqItemVisible and styleItemHolder read this list by index, so the index passed to them
     * must be below its size.
     */
    val itemHolders = mutableListOf<FaqItemBinding>()
    /**
     * unfoldedIds, seenIds and clickedFaqIds collect FAQ ids for analytics; trackFaqActions sends
     * each list that is non-empty as its own event.
     */
    val unfoldedIds = arrayListOf<String>()
    val seenIds = arrayListOf<String>()
    private val clickedFaqIds = arrayListOf<String>()
    /** The FAQ event ids recorded as clicked: the same list as clickedFaqIds. */
    val trackedFaqEventIds: ArrayList<String>
        get() = clickedFaqIds
    /**
     * Set true by loadRemainingItems once currentIndex has reached the last holder index.
     */
    var allItemsShown = false
    /**
     * -1 means no FAQ row has been handled yet, so loadRemainingItems starts launching from index
     * 0.
     */
    var currentIndex = -1
    /**
     * loadRemainingItems skips any index listed here, so an index already present is not launched
     * again.
     */
    val loadedIndexes = arrayListOf<Int>()
    /**
     * Computed once, on first read, and added to the visibility threshold in isFaqItemVisible.
     */
    private val scrollOffset: Lazy<Int> = lazy(ItemDetailsInitializer(this, 22))
    /**
     * Registered with the back dispatcher in onCreate and removed in onDestroy.
     */
    private val backPressedCallback = T_2(this, 18)

    override fun attachBaseContext(newBase: Context?) {
        // Configuration(it) makes a copy, so setting fontScale below leaves the base context's own
        // configuration unchanged.
        val config = newBase?.resources?.configuration?.let { Configuration(it) }
            ?: Configuration(newBase?.resources?.configuration)
        // Forcing fontScale to 1 keeps the system font size setting from scaling text on this
        // screen.
        config.fontScale = 1f
        applyOverrideConfiguration(config)
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hardware acceleration window flag is set only above API 25 (N_MR1).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )
        }

        // binding must be set before any later step reads it, including the click wiring below and
        // isFaqItemVisible.
        binding = ItemDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Added without a lifecycle owner, so the callback is not removed automatically; onDestroy
        // removes it.
        onBackPressedDispatcher.addCallback(backPressedCallback)

        val resumePaymentFlow: Boolean = intent.getBooleanExtra("resumePaymentFlow", false)
        // Each LiveData is observed with this activity as lifecycle owner, so updates arrive only
        // while it is started and stop once it is destroyed.
        viewModel.itemLiveData.observe(this, FunctionObserver(20, ItemDetailsClickHandler(this, 2)))
        viewModel.stateLiveData.observe(this, FunctionObserver(20, ItemDetailsClickHandler(this, 3)))
        viewModel.listLiveData.observe(this, FunctionObserver(20, ItemDetailsClickHandler(this, 4)))
        binding.ibBackMnu.throttleClicks(
            ItemDetailsClickHandler(this, 0),
        )
        binding.ibShareMnu.throttleClicks(
            ItemDetailsClickHandler(this, 1),
        )
        binding.btnPositiveMnu.throttleClicks(
            UiActionHandler(23, binding, this),
        )
        // A null or empty requested item id sets invalidItemIdLiveData to true; the loading flag
        // and fetch below still run in either case.
        if (viewModel.requestedItemId() != null) {
            if (viewModel.requestedItemId()!!.length == 0) {
                viewModel.invalidItemIdLiveData.setValue(true)
            }
        } else {
            viewModel.invalidItemIdLiveData.setValue(true)
        }
        viewModel.loadingLiveData.setValue(true)
        // The fetch runs in viewModelScope, which is tied to the view model rather than to this
        // activity instance.
        viewModel.viewModelScope.launch(block = ItemFetchTask(viewModel, null))
        if (resumePaymentFlow) {
            // runBlocking holds onCreate on the main thread until ResumePaymentTask returns; a
            // null result shows no dialog.
            val data: ResumePaymentData? =
                runBlocking(EmptyCoroutineContext, ResumePaymentTask(viewModel, null))
            if (data != null) {
                // The dialog is shown under the tag "PaymentFragment", which getPaymentFragment
                // later uses to find it.
                AppHelpers.resumedPaymentDialog(
                    data.selectedPaymentMethods,
                    data.returnUrl,
                    data.isDonation,
                    data.itemId,
                    CheckoutCallback(this, 1),
                ).show(supportFragmentManager, "PaymentFragment")
            }
        }
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch(block = ItemLoadingTask(this, null))
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = ResourcesCompat
                .getColor(
                    resources,
                    2131099739,
                    null,
                )
        }
        // Asks for dark status bar icons over the status bar color set above.
        WindowInsetsControllerCompat(window, window.decorView)
            .isAppearanceLightStatusBars = true
    }

    /***********************************************************************************************
     *
     * FAQ METHODS
     *
     **********************************************************************************************/

    fun loadRemainingItems(list: List<Any?>?) {
        // While currentIndex is below the last holder index, this launches a FaqItemLoadTask for
        // each list index after currentIndex that is not in loadedIndexes; otherwise it marks all
        // items shown. Example: currentIndex 1, 5 holders and a list of 5 launch indexes 2, 3 and
        // 4, minus any already loaded. On that branch list must be non-null, because list!! throws
        // otherwise.
        if (currentIndex < itemHolders.size - 1) {
            for (i in currentIndex + 1 until list!!.size) {
                if ((i in loadedIndexes).not() && i < list.size) {
                    lifecycleScope.launch(block = FaqItemLoadTask(list, i, this, null))
                }
            }
        } else {
            allItemsShown = true
        }
    }

    /**
     * Gives the FAQ row at index its collapsed look: the question text style, 16 dp of vertical
     * padding, the divider and answer hidden, and the expand-more icon.
     */
    fun styleItemHolder(index: Int) {
        itemHolders[index].tvQuestion
            .applyTypeFaceStyle(2132083136)
        itemHolders[index].questionContainer.setPadding(
            /* left = */ dpToPx(0),
            /* top = */ dpToPx(16),
            /* right = */ dpToPx(0),
            /* bottom = */  dpToPx(16),
        )

        itemHolders[index].divider.visibility = View.GONE
        itemHolders[index].tvAnswer.visibility = View.GONE
        itemHolders[index].ivExpand.setImageDrawable(
            ResourcesCompat.getDrawable(
                /* res = */ this.resources,
                /* id = */ R.drawable.ic_expand_more_theme,
                /* theme = */ null,
            )
        )
    }

    /**
     * Returns null when no fragment has that tag or the tagged fragment is not a PaymentFragment.
     */
    fun getPaymentFragment(): PaymentFragment? =
        supportFragmentManager.findFragmentByTag("PaymentFragment") as? PaymentFragment

    /**
     * An intent carrying item_id finishes this instance and starts a new one for that intent, with
     * ActivityTransitions animations. Any other intent goes to the payment fragment's
     * onNewPaymentIntent, if one is shown.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.hasExtra("item_id")) {
            finish()
            startActivity(intent, ActivityTransitions.animationBundle(this, 2130772026, 2130772032))
        } else {
            getPaymentFragment()?.onNewPaymentIntent(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // When the view model flags a pending resume, it re-runs the resume with the current item,
        // which is null if none has loaded, and the saved resume data.
        if (viewModel.resumePending) {
            viewModel.onResumeItem(
                viewModel.itemLiveData.value as BasicItem?,
                viewModel.resumeData(),
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including recreation after a configuration change, so both steps
        // repeat for each instance.
        FeatureFlags.reset()
        backPressedCallback.remove()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code is forwarded, and only when a payment fragment is present.
        if (requestCode == 1245) {
            getPaymentFragment()?.onPaymentActivityResult(resultCode, data)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.overlayView.visibility = View.GONE
    }

    override fun openProviderCheckout(item: BasicItem, url: String?, isDonationDashboard: Boolean) {
        // Uses the tag "CHECKOUT", not "PaymentFragment", so getPaymentFragment does not find this
        // sheet; the same holds for the other two checkout sheets below.
        AppHelpers.checkoutDialog(
            item,
            url,
            "adyencheckout://com.app.tgtg.manufacture",
            isDonationDashboard,
            CheckoutCallback(this, 0),
        ).show(supportFragmentManager, "CHECKOUT")
    }

    override fun openSimpleCheckout(item: BasicItem, url: String?) {
        AppHelpers.simpleCheckoutDialog(
            item,
            url,
            CheckoutCallback(this, 3),
        ).show(supportFragmentManager, "CHECKOUT")
    }

    override fun openRedirectCheckout(item: BasicItem, url: String?) {
        AppHelpers.redirectCheckoutDialog(
            item,
            url,
            "adyencheckout://com.app.tgtg.manufacture",
            CheckoutCallback(this, 2),
        ).show(supportFragmentManager, "CHECKOUT")
    }

    override fun onPaymentAction(
        provider: PaymentProvider,
        action: Action?,
        payload: SatispayPayload?,
    ) {
        // With no payment fragment shown, the action is dropped.
        val paymentFragment = getPaymentFragment() ?: return
        paymentFragment.handlePaymentAction(
            provider,
            action,
            payload,
        )
    }

    /** Clears what an earlier checkout left open before a new checkout sheet is shown. */
    fun prepareCheckout() {
        dismissPaymentFragment()
    }

    override fun dismissPaymentFragment() {
        // Does nothing while the activity is finishing or destroyed, and dismisses only a fragment
        // that is still added.
        if (!isFinishing && !isDestroyed) {
            val paymentFragment = getPaymentFragment() ?: return
            if (paymentFragment.isAdded) {
                paymentFragment.dismiss()
            }
        }
    }

    /** Leaving the screen sends the FAQ events gathered while it was open. */
    fun onBackNavigation() = trackFaqActions()

    /**
     * Sends up to three events, one for each non-empty list. The seen and unfolded events carry
     * the item and store ids, while the clicked event carries only the item id. The ids come from
     * itemLiveData cast to ManufacturerItem, so they are null until an item has loaded.
     */
    fun trackFaqActions() {
        if (seenIds.isNotNullOrEmpty()) {
            viewModel.trackEvent(
                AnalyticsEvent.TEMP_ACTION_SEE_ITEM_FAQ,
                mapOf(
                    AnalyticsAttribute.SEEN to seenIds,
                    AnalyticsAttribute.ITEM_ID to (viewModel.itemLiveData
                        .value as ManufacturerItem?)
                        ?.information
                        ?.itemId,
                    AnalyticsAttribute.STORE_ID to (viewModel.itemLiveData
                        .value as ManufacturerItem?)
                        ?.store
                        ?.storeId,
                )
            )
        }
        if (unfoldedIds.isNotNullOrEmpty()) {
            viewModel.trackEvent(
                AnalyticsEvent.TEMP_ACTION_UNFOLD_ITEM_FAQ,
                mapOf(
                    AnalyticsAttribute.UNFOLDED to unfoldedIds,
                    AnalyticsAttribute.ITEM_ID to (viewModel.itemLiveData
                        .value as ManufacturerItem?)
                        ?.information
                        ?.itemId,
                    AnalyticsAttribute.STORE_ID to (viewModel.itemLiveData
                        .value as ManufacturerItem?)
                        ?.store
                        ?.storeId,
                )
            )
        }
        if (clickedFaqIds.isNotNullOrEmpty()) {
            viewModel.trackEvent(
                AnalyticsEvent.TEMP_ACTION_CLICK_FAQ_LINK,
                mapOf(
                    AnalyticsAttribute.CLICKED to clickedFaqIds,
                    AnalyticsAttribute.ITEM_ID to (viewModel.itemLiveData
                        .value as ManufacturerItem?)
                        ?.information
                        ?.itemId,
                )
            )
        }
    }

}
