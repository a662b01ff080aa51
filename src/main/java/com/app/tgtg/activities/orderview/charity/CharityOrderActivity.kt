/*
 * Shows a charity order and acts on it. onCreate reads the order id argument, fetches the order,
 * renders the Compose content and observes the order and close events; with no id it shows a toast
 * and finishes. The Compose content calls back into this activity to edit the user's first name,
 * open the pickup document (downloading it first if no stored copy exists) or start collecting.
 * onStart registers the time-change receiver. onResume refreshes the loaded order, sends the
 * screen event again and checks for a downloaded app update. onDestroy unregisters the receivers
 * and releases the loading controller.
 */
package com.app.tgtg.activities.orderview.charity

import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.T_2
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.order.viewmodel.CharityDownloadCoroutine
import app.order.viewmodel.LoadCharityDocumentCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import app.compose.screens.BaseInjectableActivity
import app.binding.CharityOrderBinding
import app.itemlist2.AdapterCallback
import app.charity.orderview.CharityOrderAdapter
import app.charity.orderview.DownloadCompleteReceiver
import app.charity.orderview.OrderCallback
import charityorder.OrderMapper
import com.adyen.checkout.ui.core.internal.ui.view.f_2
import com.app.tgtg.R
import com.app.tgtg.activities.charity.legacy.CharityDocumentsActivity
import com.app.tgtg.model.remote.OrderId
import com.app.tgtg.model.remote.order.OrderState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.install.InstallState as zza
import app.common.ActivityTransitions
import app.common.AnimationEndListener
import app.common.applySystemBarColor
import app.common.dimPopup
import app.common.dpToPx
import app.dialog.IconAlertDialogBuilder as AlertDialogBuilder
import app.country.LoadingController
import app.common.MaxHeightFrameLayout as RefreshItemCoroutine
import app.charity.DocumentType as DocumentFileType
import extensions.setBouncyClickListener
import extensions.setTextChangeListener
import velraTix.openFileWithIntent
import flags.Flags
import app.helpdesk.CategoryMapper
import java.io.File
import kotlinx.coroutines.launch
import app.lifecycle.LiveDataObserver
import orderui.NotificationView
import app.order.ui2.OrderDetailView
import app.order.ui2.OrderItemView
import review.RatingHelper
import review.RatingRequest
import screens.showRatingPopup
import app.order.viewmodel.OrderViewModel

/**
 * Implements AdapterCallback and UpdateStateListener. The update listener's callback is
 * onUpdateStateChanged, which shows the update-ready snackbar.
 */
class CharityOrderActivity : BaseInjectableActivity(19), AdapterCallback, UpdateStateListener {
    val pageModel: OrderItemView by lazy { OrderItemView(this) }
    val helper: OrderDetailView by lazy { OrderDetailView(this) }
    private val orderMapper: OrderMapper by lazy { OrderMapper(this) }
    private val notificationView: NotificationView by lazy { NotificationView(this) }
    val viewModel: OrderViewModel by viewModels()
    val tracker: LoadingController by lazy { LoadingController(this) }
    /**
     * The adapter starts with an empty, mutable item list.
     */
    private val adapter = CharityOrderAdapter().apply { items = ArrayList() }
    /**
     * Its requestRating call in onCreate fills ratingRequest. Its launch call in onActivityResult
     * uses that stored request.
     */
    private val ratingHelper: RatingHelper by lazy { RatingHelper(this) }

    // Refreshes the order whenever the device time, date or time zone changes.
    private val installReceiver =
        object : BroadcastReceiver() {
            // Fetches the order again by the argument id. Nothing happens if the activity was
            // started without one.
            override fun onReceive(context: Context?, intent: Intent?) {
                viewModel.getOrderIdArg()?.let { viewModel.fetchOrder(it) }
            }
        }
    private val onBackPressedCallback = T_2(this, 20)

    lateinit var binding: CharityOrderBinding
    lateinit var bottomsheetBehavior: BottomSheetBehavior<View>
    lateinit var helpDeskConstant: CategoryMapper
    lateinit var featureFlags: Flags
    /**
     * Set by openPickupDocument when a download has to start. onDestroy unregisters it if it is
     * still non-null.
     */
    var additionalInfoReceiver: DownloadCompleteReceiver? = null
    /**
     * Stays null unless the rating request task in onCreate succeeds. While it is null, a
     * five-star result launches nothing.
     */
    var ratingRequest: RatingRequest? = null
    /**
     * Kept up to date by the order observer registered in onCreate.
     */
    var orderState: OrderState? = null
    /**
     * Passed to trackScreenEvent on every onResume. While it is null, tracking is deferred rather
     * than sent.
     */
    var trackingState: String? = null
    var swipeActive = false
    /**
     * True while a screen event was requested but not sent because its state was null.
     * trackScreenEvent clears it after sending.
     */
    var pendingScreenTrack = false
    /**
     * dispatchTouchEvent reads and clears this, so the hint hides on the first touch after it is
     * shown.
     */
    var isSwipeHintShown = false
    var isRedeeming = false
    var hasTrackedRedeem = false
    var sheetOffset = 0
    var remainingSeconds = 0
    var countdownTimer: CountDownTimer? = null
    var expiryTimer: CountDownTimer? = null
    /**
     * Only when this is true does onResume set up the notification view with the current
     * notifications-enabled setting.
     */
    var showNotificationBanner = false

    /** The confirmation's height, added to the header's for the redeem sheet's peek. */
    var confirmationHeight = 0

    /** The slide layout's height, the content's bottom padding while it shows. */
    var layoutVersion = 0

    companion object {
        /** The marker the screen's merged callbacks read before they act. */
        @JvmField
        var sentinel = 0
    }

    /**
     * Sends the order screen event, or defers it when the state is null. The payload takes item
     * type, cancelling entity and payment state from the current order. Each of these is null if
     * no order is loaded yet.
     */
    fun trackScreenEvent(state: String?, swipeActive: Boolean) {
        if (state == null) {
            pendingScreenTrack = true
            return
        }
        val payload =
            hashMapOf(
                Pair(AnalyticsAttribute.STATE, state),
                Pair(AnalyticsAttribute.SWIPE_ACTIVE, swipeActive),
                Pair(
                    AnalyticsAttribute.NOTIFICATION_ENABLED,
                    NotificationManagerCompat.from(this).areNotificationsEnabled(),
                ),
                Pair(AnalyticsAttribute.ORDER_ID, viewModel.getOrderIdArg()),
                Pair(
                    AnalyticsAttribute.ITEM_TYPE,
                    viewModel.orderLiveData.value?.orderTypeMappedToItemTypeForTracking(),
                ),
                Pair(AnalyticsAttribute.CANCELLING_ENTITY, viewModel.orderLiveData.value?.cancellingEntity),
                Pair(AnalyticsAttribute.PAYMENT_STATE, viewModel.orderLiveData.value?.paymentState),
            )
        viewModel.trackEvent(AnalyticsEvent.SCREEN_ORDER, payload)
        // Cleared only after a successful send, so a null state leaves the deferral flag set.
        pendingScreenTrack = false
    }

    /**
     * Shows a centered, dimmed popup for editing the user's first name. Saving patches the
     * consumer through the view model.
     */
    fun showEditNameDialog() {
        val popup = RefreshItemCoroutine(this)
        val size = Point()
        windowManager.defaultDisplay.getSize(size)
        // The popup is 32 dp narrower than the display. For example, if dpToPx(32) gives 96, a
        // 1080-pixel-wide display yields a 984-pixel popup.
        val width = size.x - dpToPx(32)
        val height = size.y - dpToPx(32)
        View.inflate(popup.context, R.layout.view_edit_name, popup)
        // The height limit keeps a tall keyboard layout from pushing the popup past the screen. It
        // is 32 dp less than the display height.
        popup.maxHeight = height
        val popupWindow =
            PopupWindow(popup, width, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply { animationStyle = 2130771997 }
        popupWindow.showAtLocation(findViewById<View>(android.R.id.content), Gravity.CENTER, 0, 0)
        val firstName: EditText = popup.findViewById(R.id.etFirstName)
        val rootView: View = popup.findViewById(R.id.vScrim)
        val nextButton = popup.findViewById<View>(R.id.bNext)
        firstName.isFocusable = true
        // An empty stored name shows the hint. Otherwise the field is prefilled, so the user edits
        // the existing name.
        if (viewModel.userRepository.currentUser().name.isEmpty()) {
            firstName.setHint(R.string.first_name)
        } else {
            firstName.setText(viewModel.userRepository.currentUser().name)
        }
        firstName.setOnFocusChangeListener { _, hasFocus -> firstName.isCursorVisible = hasFocus }

        firstName.setTextChangeListener {
            // The scrim is activated only while the text has a non-whitespace character. This
            // mirrors the check the Next button makes.
            rootView.isActivated = firstName.text.isNotBlank()
        }
        nextButton.setBouncyClickListener {
            val enteredName = firstName.text.toString()
            // A blank name neither patches nor dismisses. It only clears the activated state.
            if (enteredName.isNotBlank()) {
                viewModel.patchConsumerWithFirstName(enteredName)
                popupWindow.dismiss()
            } else {
                rootView.isActivated = false
            }
        }
        popupWindow.dimPopup()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.applySystemBarColor(this, 2131099685, true)
        binding = CharityOrderBinding.inflate(layoutInflater)
        // Animates the content layout's size changes, for example the padding changes made by
        // animateSheetPeek, over 5000 ms.
        binding.contentLayout.layoutTransition.apply {
            enableTransitionType(LayoutTransition.CHANGING)
            setDuration(5000)
        }
        setContentView(binding.root)
        // Routes back presses through the registered callback. The close-event path below relies
        // on this to leave the screen.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        binding.toolbar.tvToolbarTitle.text = getString(R.string.investment_donation_receipt_title)

        (binding.toolbar.ivToolbarBack as ImageButton).setBouncyClickListener { finish() }
        bottomsheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.bottomSheetContainer)

        val orderIdArg = viewModel.getOrderIdArg()
        // Everything that needs the order is set up only when an id argument exists. The early
        // return skips the toast and finish at the end.
        if (orderIdArg != null) {
            viewModel.fetchOrder(orderIdArg)
            setupComposeContent()
            viewModel.orderLiveData.observe(this) { order -> orderState = order.orderState }
            viewModel.eventLiveData.observe(
                this,
                LiveDataObserver<Any> { closeScreen ->
                    if (closeScreen == true) {
                        setResult(RESULT_OK)
                        onBackPressedDispatcher.onBackPressed()
                    }
                },
            )
            checkForAppUpdates()

            // Requested up front so the rating flow can launch immediately when a five-star result
            // comes back in onActivityResult.
            ratingHelper.requestRating().onComplete { task ->
                if (task.isSuccessful) ratingRequest = task.result
            }
            return
        }
        Toast.makeText(this, R.string.could_not_find_order, Toast.LENGTH_LONG).show()
        // Reached only when there is no order id argument.
        finishAfterTransition()
    }

    /**
     * Animates the content padding from the sheet's peek height down to 0 over 250 ms. After 500
     * ms it hides the sheet container, so the animation has ended before the sheet disappears.
     */
    fun collapseSheet() {
        animateSheetPeek(bottomsheetBehavior.peekHeight, 0)
        Handler(Looper.getMainLooper()).postDelayed(
            {
                binding.bottomSheet.bottomSheetContainer.visibility = View.GONE
            },
            500
        )
    }

    fun setupComposeContent() {
        // Wires the Compose screen's callbacks to this activity's methods. The collect action is
        // applied to the collect layout's swipe slider.
        binding.composeView.setContent {
            CharityOrderMainView(
                onEditName = ::showEditNameDialog,
                onDocument = ::openPickupDocument,
                onCollect = { OrderCallback(this, 5).invoke(binding.collectLayout.swipeSlider) },
                viewModel = viewModel,
            )
        }
    }

    /**
     * Opens the order's pickup document: the stored copy, or else the copy that the download
     * manager fetches from the document's url, once its download-complete broadcast arrives.
     */
    fun openPickupDocument() {
        // Without a loaded order there is no id, so nothing happens.
        val orderId = viewModel.orderLiveData.value?.orderId?.value ?: return
        val type = DocumentFileType.PICKUP_DOCUMENT
        lifecycleScope.launch {
            // The coroutine writes the document url into the Ref. A null url ends the launch
            // before any file lookup.
            val url = Ref.ObjectRef<String?>().also { viewModel.LoadCharityDocumentCoroutine(it, orderId) }.element ?: return@launch
            val file = viewModel.fileManager.getFile(type, viewModel.downloadDirectory())
            // A stored copy in the download directory is opened at once, without showing the
            // loader or registering a receiver.
            if (file != null) {
                openDocument(file, url, type, orderId)
                return@launch
            }
            tracker.show(binding.contentContainer)
            // Registered before the download starts, so its completion broadcast is not missed.
            additionalInfoReceiver = DownloadCompleteReceiver(this@CharityOrderActivity, type, url, orderId).also {
                f_2.r(this@CharityOrderActivity, it, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
            }
            // The download runs on the IO dispatcher in the view model's scope, so it is tied to
            // the view model's lifetime rather than the activity's. The receiver registered above
            // handles the result.
            viewModel.viewModelScope.launch(Dispatchers.IO, block = CharityDownloadCoroutine(viewModel, type, url, orderId))
        }
    }

    override fun onStart() {
        super.onStart()
        // On API 33 and above, registration goes through f_2.s. Below that, it uses the plain
        // registerReceiver. Both branches listen for the same three actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            f_2.s(
                this,
                installReceiver,
                IntentFilter().apply {
                    addAction(Intent.ACTION_TIME_CHANGED)
                    addAction(Intent.ACTION_TIMEZONE_CHANGED)
                    addAction(Intent.ACTION_DATE_CHANGED)
                },
            )
        } else {
            registerReceiver(
                installReceiver,
                IntentFilter().apply {
                    addAction(Intent.ACTION_TIME_CHANGED)
                    addAction(Intent.ACTION_TIMEZONE_CHANGED)
                    addAction(Intent.ACTION_DATE_CHANGED)
                },
            )
        }
    }

    /**
     * Animates the content layout's bottom padding between two pixel values over 250 ms. For
     * example, animateSheetPeek(300, 0) shrinks the padding from 300 to 0.
     */
    fun animateSheetPeek(from: Int, to: Int) {
        ValueAnimator.ofInt(from, to).apply {
            addUpdateListener { binding.contentLayout.setPadding(0, 0, 0, it.animatedValue as Int) }
            duration = 250
            start()
        }
    }

    fun hideSection() {
        // Requires a loaded order. With none, the non-null assertion throws before any animation
        // starts.
        @Suppress("UnsafeCallOnNullableType") val orderIdArg = viewModel.orderLiveData.value!!.orderId
        binding.bottomSheet.run {
            redeemContent.animate()
                .alpha(0f)
                .setDuration(250)
                .setListener(
                    AnimationEndListener().apply {
                        // Redemption is requested only after the 250 ms fade-out ends and the
                        // content is gone.
                        onEnd = {
                            redeemContent.visibility = View.GONE
                            viewModel.redeemOrder(orderIdArg)
                        }
                    }
                )
                .start()
        }
    }

    override fun onResume() {
        super.onResume()
        if (showNotificationBanner) {
            notificationView.setupView(
                NotificationManagerCompat.from(this).areNotificationsEnabled()
            )
        }
        // Refreshes the order only if one is already loaded. The first load comes from onCreate.
        viewModel.orderLiveData.value?.let { currentOrder ->
            viewModel.viewModelScope.launch { viewModel.refreshOrder(currentOrder) }
        }
        // Sends the screen event again on every resume, using the last known state and swipe flag.
        trackScreenEvent(trackingState, swipeActive)
        appUpdateManager().updateInfo().onSuccess { info ->
            if (info.isUpdateDownloaded()) showUpdateReadySnackbar(0, binding.orderRoot)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Passes the returned order id and rating back as result 128. A not-fresh report shows
            // the rating popup. Otherwise a rating of exactly 5 launches the stored rating
            // request, if there is one. With no data, the rating is null, so neither branch runs.
            128 -> {
                val orderId = data?.getStringExtra("orderId")
                val rating = data?.getIntExtra("ORDER_RATING", 0)
                val foodNotFresh = data?.getBooleanExtra("FOOD_NOT_FRESH", false)
                val outIntent =
                    Intent().apply {
                        putExtra("orderId", orderId)
                        putExtra("ORDER_RATING", rating)
                    }
                setResult(128, outIntent)
                if (foodNotFresh == true) showRatingPopup(this, binding.orderRoot)
                else if (rating == 5)
                    ratingRequest?.let { ratingHelper.launch(this, it) }
            }
            // Only result 1002 is forwarded. It then closes this screen through the back
            // dispatcher.
            1000 ->
                if (resultCode == 1002) {
                    setResult(1002)
                    onBackPressedDispatcher.onBackPressed()
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The time-change receiver is unregistered only when an order id argument exists.
        if (viewModel.getOrderIdArg() != null) unregisterReceiver(installReceiver)
        onBackPressedCallback.remove()
        additionalInfoReceiver?.let { unregisterReceiver(it) }
        tracker.release()
    }

    override fun onUpdateStateChanged(installState: zza) {
        @Suppress("MagicNumber")
        if (installState.installStatus() == 11) {
            showUpdateReadySnackbar(0, binding.orderRoot)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The flag is cleared before animating, so repeated touches start only one fade. The touch
        // itself still reaches the views.
        if (isSwipeHintShown) {
            isSwipeHintShown = false
            // Fades the hint out while moving it up 16 dp over 250 ms, then sets it to GONE.
            binding.swipeHint.animate()
                .alpha(0f)
                .yBy(-dpToPx(16).toFloat())
                .setDuration(250)
                .setListener(
                    AnimationEndListener().apply {
                        onEnd = { binding.swipeHint.visibility = View.GONE }
                    }
                )
        }
        return super.dispatchTouchEvent(event)
    }

    /** Opens the file with another app, otherwise shows it in [CharityDocumentsActivity]. */
    fun openDocument(
        file: File,
        url: String,
        type: DocumentFileType,
        orderId: String,
    ) {
        // The fallback screen gets the url, the document type and the order id wrapped in OrderId
        // under the keys URL, TYPE and ORDER_ID. It opens with a slide-in-right animation.
        if (!openFileWithIntent(file, type.mimeType())) {
            Intent(this, CharityDocumentsActivity::class.java).apply {
                putExtra("URL", url)
                putExtra("TYPE", type)
                putExtra("ORDER_ID", OrderId(orderId))
                startActivity(
                    this,
                    ActivityTransitions.customAnimation(
                        this@CharityOrderActivity,
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                    ),
                )
            }
        }
    }

    /** Copies the order id to the clipboard and fades in the "copied" tooltip. */
    fun copyOrderId(orderId: String) {
        val clipboard: ClipboardManager =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("OrderId", orderId)
        clipboard.setPrimaryClip(clip)
        binding.copiedTooltip.run {
            // Resets alpha to 0 first, so each copy restarts the fade from invisible. After the
            // 1000 ms fade-in, a 2700 ms fade-out follows. The tooltip stays VISIBLE at alpha 0.
            alpha = 0f
            visibility = View.VISIBLE
            animate()
                .alpha(1f)
                .setDuration(1000)
                .setListener(
                    AnimationEndListener().apply {
                        onEnd = {
                            binding.copiedTooltip
                                .animate()
                                .alpha(0f)
                                .setDuration(2700)
                        }
                    }
                )
        }
    }

    /** Displays a confirmation dialog to the user. */
    fun showConfirmDialog(
        @StringRes title: Int,
        @StringRes description: Int,
        @StringRes positiveButton: Int,
        details: String?,
    ) {
        AlertDialogBuilder(this).apply {
            setTitleRes(title)
            // A null details string becomes an empty message.
            message = details.orEmpty()
            setDescriptionRes(description)
            iconRes = 2131230909
            // Confirming finishes this activity.
            positiveBtnAction = { finish() }
            setPositiveButtonRes(positiveButton)
            show()
        }
    }
}
