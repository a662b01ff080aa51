/*
 * Dispatches one callback entry point to 25 different UI behaviours, chosen by an integer selector
 * fixed at construction. The two captured values and the invocation argument are cast to the types
 * that each branch expects. Most branches react to a click by opening a screen, map, website,
 * share sheet or dialog, often recording an analytics event first. Others write Compose state,
 * register navigation destinations or lazy-list items, or start coroutines on a view model's
 * scope. Branch 18 cancels and restarts a countdown job, and branch 23 removes a pending runnable;
 * a handler keeps no state of its own between calls.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.appcompat.app.AlertDialog.Builder as BottomDialogBuilder
import alerts.AlertDialogBuilder
import app.country.DialogNegativeAction
import app.country.ErrorFragment
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.AttributionSource
import base.ActivityHolder
import app.binding.NewsletterEmailDialogBinding as DialogPaymentBinding
import app.binding.FragmentProfileBinding
import app.binding.HiddenStoresBinding
import app.binding.NotificationSettingsBinding
import checkoutaddress.CheckoutAddressHolder
import checkoutaddress.CheckoutAddressItem
import checkoutaddress.DelayedRunnable
import app.common.ActivityTransitions
import app.common.AlertType
import app.common.DateUtils2
import app.common.DimensionUtils
import app.ui.compose.ComposableBlock
import e0.b_2 as ComposableLambdaHolder
import composable.ComposableLambdas
import app.contactus.ContactReason
import app.common.ContextUtils
import db.CoroutineLauncher
import app.countdown.Countdown as BannerContent
import delayed.DelayedHandler
import app.order.viewmodel.DialogPositiveAction
import app.locationpicker.callbacks.DialogDismissAction
import app.discover.BucketAdapter
import app.discover.BucketRowView2
import app.discover.DiscoverBucketView
import app.discover.JobRowView
import errors.ErrorHandler
import errors.ErrorPayload
import app.discover2.DiscoverBucketAdapter
import app.discover2.SeltaRiaViewHolder
import hiddenstore.VerificationCoroutine
import app.di.ActivityLauncher
import app.order.ui.LazyListContent
import app.order.screens.LazyItemRenderer
import lazylist.LazyColumnScope
import lazylist.LazyColumnWriter
import lazylist.items
import C7.LoadingState
import app.ui.components3.ResponseMapper
import androidx.navigation.NavHostController as ItemDetails
import androidx.navigation.NavGraphBuilder
import app.support.ItemNavigator
import notifications.NotificationSettingsViewModel
import app.discover3.PredicateAdapter
import app.common.ShareData
import app.order.redeem.ReferralCount
import resultstate.ResultState
import resultstate.SuccessState
import scheduling.ScheduledJobAction
import scheduling.ScheduledJobData
import scheduling.ScheduledJobHolder
import app.compose.screens.ScreenListContent
import W7.SharePanelBuilder
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State as ReadableState
import app.storeitems.StoreLocationRowView
import app.storeitems.StoreMapRowView
import app.storeitems.StoreWebsiteRowView
import app.onboarding.StoreSuggestionSubmitter
import survey.rewards.SurveyActionHandler
import app.common.ContextUtils as TextStyles
import bindingutil.ViewBindings
import app.voucher.VoucherRedeemAction
import app.ui.voucher.NullResultLambda
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItemWrapper
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity
import com.app.tgtg.activities.tabmepage.settings.vouchers.VoucherActivity
import com.app.tgtg.activities.tabmepage.storelogin.RecommendStoreFragment
import com.app.tgtg.activities.tabprofile.c2creferral.v25.InviteFriendsActivity
import com.app.tgtg.customview.InputFieldView
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.remote.Server
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.StoreLocation
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import com.app.tgtg.model.remote.user.response.AddressField
import com.app.tgtg.model.remote.voucher.BasicVoucher

/**
 * Click and callback handler shared by several screens: [selector] picks the behaviour,
 * [first] and [second] carry the values captured for it.
 */
class UiActionHandler(
    val selector: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Unit> {
    /**
     * Builds the server-filter handler (selector 22). The parameters arrive in the order (second,
     * first) and are stored under their own names, so the first argument is the full server list
     * read by the filter and the second is the filtered state it writes.
     */
    constructor(second: MutableState<List<Server>?>, first: MutableState<List<Server>?>) : this(
        selector = 22,
        first = first,
        second = second
    )

    /**
     * The meaning of p0 depends on the selector: a result state, nav graph builder, toggle value,
     * voucher, lazy list scope, share data, target time, view or filter text. Some branches ignore
     * it. Each cast throws ClassCastException when the handler was built with values of another
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?) {
        when (this.selector) {
            // Writes both flags from one result so that they are always opposites. For example,
            // isSuccess = true gives success = true and failure = false.
            0 -> {
                val successFlag = this.first as MutableState<Boolean>
                val failureFlag = this.second as MutableState<Boolean>
                val state = p0 as ResultState
                val successState = state as SuccessState
                successFlag.value = successState.isSuccess
                failureFlag.value = !successState.isSuccess
            }

            // Address row click. It is tracked as a find-store event with method "Store_Address",
            // which is the only difference from branch 3.
            1 -> {
                val view = this.first as StoreLocationRowView
                val information = this.second as StoreInformation
                val rowId: Int = StoreLocationRowView.ROW_ID
                val contextType = view.context
                // The analytics event is recorded only when the row sits directly inside
                // StoreViewActivity. The map still opens from any other Activity host.
                if (contextType is StoreViewActivity) {
                    val offlineHandler = contextType.offlineHandler
                    val map = mapOf(
                        Pair(
                            AnalyticsAttribute.METHOD,
                            "Store_Address"
                        )
                    )
                    offlineHandler.eventTracker.track(AnalyticsEvent.ACTION_FIND_STORE, map)
                }
                val storeLocation: StoreLocation = information.storeLocation
                val latLngInfo: LatLngInfo? = storeLocation.latLngInfo
                // The map opens only when both a street address and coordinates exist. Otherwise
                // the click does nothing beyond tracking.
                if (storeLocation.address.streetAddress != null && latLngInfo != null) {
                    val activity = view.context as Activity
                    ActivityLauncher.openMap(
                        activity,
                        latLngInfo.latitude,
                        latLngInfo.longitude
                    )
                }
            }

            // Opens the store's website from the row's hosting Activity. The context must be an
            // Activity or the cast throws.
            2 -> {
                val view = this.first as StoreWebsiteRowView
                val information = this.second as StoreInformation
                val rowId: Int = StoreWebsiteRowView.ROW_ID
                val activity = view.context as Activity
                ActivityLauncher.openWebsite(activity, information.website)
            }

            // Map row click. It behaves the same as branch 1, but the analytics method attribute
            // is "Map".
            3 -> {
                val view = this.first as StoreMapRowView
                val information = this.second as StoreInformation
                val rowId: Int = StoreMapRowView.ROW_ID
                val contextType = view.context
                if (contextType is StoreViewActivity) {
                    val offlineHandler = contextType.offlineHandler
                    val map = mapOf(
                        Pair(
                            AnalyticsAttribute.METHOD,
                            "Map"
                        )
                    )
                    offlineHandler.eventTracker.track(AnalyticsEvent.ACTION_FIND_STORE, map)
                }
                val storeLocation: StoreLocation = information.storeLocation
                val latLngInfo: LatLngInfo? = storeLocation.latLngInfo
                if (storeLocation.address.streetAddress != null && latLngInfo != null) {
                    val activity = view.context as Activity
                    ActivityLauncher.openMap(
                        activity,
                        latLngInfo.latitude,
                        latLngInfo.longitude
                    )
                }
            }

            // Registers two composable destinations on the navigation graph, first "Question" and
            // then "Thanks". Both capture the onBack callback, and the question screen also
            // receives the navigation controller.
            4 -> {
                val viewModel = this.first as ItemDetails
                val onBack = this.second as Function0<Unit>
                val builder = p0 as NavGraphBuilder
                ComposableBlock(3, viewModel, onBack).let {
                    val lambdaDefaults = ComposableLambdas.DEFAULT
                    val route = "Question"
                    ItemNavigator.addComposableDestination(
                        builder,
                        route,
                        ComposableLambdaHolder(true, -1629772446, it)
                    )
                }
                ScreenListContent(onBack, 3).let {
                    val route = "Thanks"
                    ItemNavigator.addComposableDestination(
                        builder,
                        route,
                        ComposableLambdaHolder(true, -819427687, it)
                    )
                }
            }

            // "See all" click on a discover bucket. The bucket's display type chooses the target.
            5 -> {
                val view = this.first as BucketAdapter
                val bucketItem = this.second as BucketItem
                val stability = BucketAdapter.STABILITY
                val discoverBucket = bucketItem as DiscoverBucket
                val displayType = discoverBucket.displayType
                // Favorites and manufacturer buckets switch tabs inside MainActivity, so the
                // unwrapped context must be MainActivity. Only the manufacturer switch passes an
                // attribution source.
                if (displayType == "FAVORITES") {
                    val context = ContextUtils.unwrap(view.context)
                    MainActivity.navigateToTab(
                        context as MainActivity,
                        AlertType.FAVORITES,
                        null,
                        null,
                        false,
                        14
                    )
                } else if (displayType == "MANUFACTURER") {
                    MainActivity.navigateToTab(
                        ContextUtils.unwrap(view.context) as MainActivity,
                        AlertType.MANUFACTURER,
                        AttributionSource.MANUFACTURER_BUCKET.attr,
                        null,
                        false,
                        12
                    )
                } else {
                    val context = view.context
                    val intent = Intent(context, BrowseBucketActivity::class.java)
                    intent.putExtra("FILLER_TYPE", discoverBucket.fillerType)
                    intent.putExtra("DISPLAY_TYPE", discoverBucket.displayType)
                    intent.putExtra("TITLE", discoverBucket.bucketTitle)
                    val activity = ContextUtils.unwrap(view.context) as Activity
                    activity.startActivity(
                        intent,
                        ActivityTransitions.transitionOptions(activity)
                    )
                }
                // Tracking runs after the navigation in all three cases and is keyed by the
                // bucket's filler type.
                val map =
                    mapOf(Pair(AnalyticsAttribute.DISCOVER_BUCKET, discoverBucket.fillerType))
                view.eventTrackingManager.track(AnalyticsEvent.ACTION_SEE_ALL_CLICKED, map)
            }

            // Opens the "career" destination with the job string through ActivityLauncher. The
            // unwrapped context must be an ActivityHolder.
            6 -> {
                val view = this.first as JobRowView
                val job = this.second as String
                val viewType = JobRowView.VIEW_TYPE
                val context = ContextUtils.unwrap(view.context)
                ActivityLauncher.open(
                    context as ActivityHolder,
                    "career",
                    job,
                    2132019569,
                    false,
                    48
                )
            }

            // Forwards the wrapped item, not the wrapper itself, to the row's selection handler.
            7 -> {
                val view = this.first as BucketRowView2
                val wrapper = this.second as BucketItemWrapper
                val rowId = BucketRowView2.ROW_ID
                view.onItemSelected(wrapper.item)
            }

            // Opens the URL with a standard ACTION_VIEW intent. The system chooses which app
            // handles it.
            8 -> {
                val view = this.first as DiscoverBucketView
                val url = this.second as String
                val rowId: Int = DiscoverBucketView.ROW_ID
                val activity = ContextUtils.unwrap(view.context) as ActivityHolder
                val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                activity.startActivity(intent)
            }

            // Passes the flash-sale item to the adapter's click listener. If no listener is set,
            // the click is ignored.
            9 -> {
                val adapter = this.first as DiscoverBucketAdapter
                val seltaRiaItem = this.second as FlashSalesItem
                val defaultValue: Int = SeltaRiaViewHolder.defaultValue
                adapter.onItemClick?.accept(seltaRiaItem)
            }

            // Removes a contact-reason row. The view and the view model's row list are removed at
            // the same index, and this keeps them aligned only while both lists hold the rows in
            // the same order.
            10 -> {
                val activity = this.first as ContactUsActivity
                val row = this.second as View
                val stability = ContactUsActivity.STABILITY
                val indexOfChild = activity.binding.rowContainer.indexOfChild(row)
                activity.binding.rowContainer.removeViewAt(indexOfChild)
                activity.viewModel.rows.removeAt(indexOfChild)
                // The add button shows while fewer than two rows remain. For example, removing one
                // of two rows leaves one, 1 < 2, so the button becomes visible again.
                val canAddMore = activity.viewModel.rows.size < 2
                ContactUsActivity.setViewsVisible(canAddMore, activity.binding.addButton)
            }

            // Submits a hidden-store code taken from the input with surrounding whitespace
            // trimmed.
            11 -> {
                val activity = this.first as HiddenStoresActivity
                val binding = this.second as HiddenStoresBinding
                val hiddenStoresActivity = HiddenStoresActivity.STABILITY
                val code = ((binding.codeInput as EditText).text.toString()).trim()
                // A non-blank code shows the loading view (visibility 0 is View.VISIBLE) and
                // launches verification on the survey handler's view model scope. A blank or
                // whitespace-only code shows the empty state instead.
                if (code.length > 0) {
                    (activity.binding.loadingView as TGTGLoadingView).visibility = 0
                    val surveyHandler = activity.surveyHandler
                    CoroutineLauncher.launch(
                        surveyHandler.viewModelScope,
                        null,
                        null,
                        VerificationCoroutine(surveyHandler, code, null),
                        3
                    )
                } else {
                    activity.showEmptyState()
                }
                // The keyboard is hidden in both cases, after the branch has run.
                DimensionUtils.hideKeyboard(activity)
            }

            // Newsletter toggle change. The user's email decides whether the change can be
            // applied.
            12 -> {
                val activity = this.first as NotificationSettingsActivity
                val settingsBinding = this.second as NotificationSettingsBinding
                val booleanValue = p0 as Boolean
                val notificationSettingsActivity = NotificationSettingsActivity.NO_VALUE
                val user = activity.viewModel.userRepository.currentUser
                val length: Int? = user.email?.length
                // With no email (null or empty), the toggle is forced back off and a
                // non-cancelable dialog is shown instead of applying the change.
                if (length == null || length <= 0) {
                    settingsBinding.newsletterToggle.setToggle(false)
                    val inflate = LayoutInflater.from(activity).inflate(2131558831, activity.binding.root as android.view.ViewGroup, false)
                    // Each required child view is looked up after missingId is set to its id. If a
                    // lookup returns null, the loops fall through to the throw below, and its
                    // message names the first view that was missing.
                    var missingId = 2131362030
                    val negativeButton = ViewBindings.findChildViewById(
                        2131362030,
                        inflate
                    ) as Button?
                    if (negativeButton != null) {
                        missingId = 2131362031
                        val positiveButton = ViewBindings.findChildViewById(
                            2131362031,
                            inflate
                        ) as Button?
                        if (positiveButton != null) {
                            val fillerView = inflate as FrameLayout
                            missingId = 2131363833
                            val headlineText = ViewBindings.findChildViewById(
                                2131363833,
                                inflate
                            ) as TextView?
                            if (headlineText != null) {
                                missingId = 2131363834
                                val infoText = ViewBindings.findChildViewById(
                                    2131363834,
                                    inflate
                                ) as TextView?
                                if (infoText != null) {
                                    DialogPaymentBinding(
                                        fillerView,
                                        negativeButton,
                                        positiveButton,
                                        fillerView,
                                        headlineText,
                                        infoText
                                    )
                                    // The dialog has a transparent window background and cannot be
                                    // dismissed by touching outside or pressing back. Only its two
                                    // buttons close it: the positive one runs an action that
                                    // receives the dialog and the activity, and the negative one
                                    // dismisses it.
                                    val bottomDialogBuilder = BottomDialogBuilder(activity)
                                    bottomDialogBuilder.setView(fillerView)
                                    val create = bottomDialogBuilder.create()
                                    val window = create.window
                                    if (window != null) {
                                        window.setBackgroundDrawable(ColorDrawable(0))
                                    }
                                    create.setCanceledOnTouchOutside(false)
                                    create.setCancelable(false)
                                    fillerView.setOnClickListener(null)
                                    positiveButton.setOnClickListener(
                                        com.adyen.checkout.issuerlist.internal.ui.view.a_2(17, create, activity)
                                    )
                                    negativeButton.setOnClickListener(DialogDismissAction(create, 3))
                                    create.show()
                                    // Returns after showing the dialog so that the missing-view
                                    // exception below is reached only when a lookup failed.
                                    return
                                }
                            }
                        }
                    }
                    val name = inflate.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: " + name)
                } else if (activity.viewModel.newsletterEnabled != booleanValue) {
                    activity.viewModel.newsletterEnabled = booleanValue
                    activity.viewModel.dirty = true
                    val notificationSettingsViewModel = activity.viewModel
                    // Dirty is cleared again when the new value equals the user's saved
                    // preference. For example, saved = true, toggled off makes the settings dirty,
                    // and toggled back on makes them clean.
                    if (notificationSettingsViewModel.userRepository.currentUser.wantsNewsletter() == notificationSettingsViewModel.newsletterEnabled) {
                        // back at the saved newsletter choice: no email change to track
                        notificationSettingsViewModel.dirty = false
                    }
                }
            }

            // Save result callback. A null or false result leaves the screen unchanged.
            13 -> {
                val activity = this.first as NotificationSettingsActivity
                val settingsViewModel = this.second as NotificationSettingsViewModel
                val saved = p0 as Boolean?
                val notificationSettingsActivity =
                    NotificationSettingsActivity.NO_VALUE
                // After a successful save, the calendar toggle and daily reminders are re-bound
                // from the saved state and the save button is disabled. The screen closes only
                // when the view model asked to close on save.
                if (saved != null && saved) {
                    activity.updateCalendarToggle()
                    activity.bindDailyReminders()
                    activity.binding.saveButton.isEnabled = false
                    if (settingsViewModel.closeOnSave) {
                        activity.onBackPressedDispatcher.onBackPressed()
                    }
                }
            }

            // Marks the voucher as selected, with the flag set to true, before redeeming it.
            // Redemption then runs as a coroutine on the voucher view model's scope using the
            // voucher id.
            14 -> {
                val selectedVoucher = this.first as MutableState<Pair<Boolean?, BasicVoucher>?>
                val activity = this.second as VoucherActivity
                val basicVoucher = p0 as BasicVoucher
                selectedVoucher.value = Pair(true, basicVoucher)
                val viewModel = VoucherActivity.getViewModel(activity)
                val id = basicVoucher.id
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    VoucherRedeemAction(viewModel, id, null),
                    3
                )
            }

            // Adds one lazy-list entry per element of items. The renderer and content lambda
            // receive the list, and the click callback goes to the content.
            15 -> {
                val items = this.first as List<*>
                val onItemClick = this.second as Function1<Any?, Unit>
                val lazyListScope = p0 as LazyColumnScope
                val invoke = NullResultLambda.second
                val size = items.size
                val lazyItemRenderer = LazyItemRenderer(11, items, invoke)
                LazyListContent(1, items, onItemClick).let {
                    val lambdaDefaults = ComposableLambdas.DEFAULT
                    ComposableLambdaHolder(true, -632812321, it)
                        .let { lambda ->
                            (lazyListScope as LazyColumnWriter).items(size, null, lazyItemRenderer, lambda)
                        }
                }
            }

            // Submit handler for the store recommendation form. It first hides the soft keyboard
            // when the fragment has an activity with a focused view.
            16 -> {
                val fragment = this.first as RecommendStoreFragment
                val profileBinding = this.second as FragmentProfileBinding
                val recommendStoreFragment = RecommendStoreFragment.DEFAULT_INT
                val activity = fragment.activity
                if (activity != null) {
                    val currentFocus = activity.currentFocus
                    if (currentFocus != null) {
                        var systemService = activity.getSystemService("input_method")
                        var manager = systemService as InputMethodManager
                        manager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                    }
                }
                // The binding is asserted non-null, so the fragment's view must exist when this
                // runs.
                val fragmentBinding = fragment.binding!!
                val viewModel = fragment.viewModel
                // Email and phone are optional, and each is validated only when filled in. Email
                // is checked first, so an invalid email hides any phone error. Either error
                // disables the submit button and stops the submission.
                if (viewModel.email.length > 0 && !DimensionUtils.isValidEmail(viewModel.email)) {
                    (fragmentBinding.emailInput as InputFieldView)
                        .showError(fragment.getString(2132019091))
                    (profileBinding.submitButton as Button).isEnabled = false
                } else if (viewModel.countryCode.length > 0 && viewModel.phoneNumber.length > 0 && !DimensionUtils.isValidPhone(
                        "+" + viewModel.countryCode + viewModel.phoneNumber
                    )
                ) {
                    (fragmentBinding.phoneInput as InputFieldView)
                        .showError(fragment.getString(2132019122))
                    (profileBinding.submitButton as Button).isEnabled = false
                } else {
                    val storeNamePart = fragment.getString(2132019234) + " = " + viewModel.storeName
                    val emailPart = if (viewModel.email.length > 0) {
                        val label = fragment.getString(2132019232)
                        ", " + label + " = " + viewModel.email
                    } else {
                        ""
                    }
                    val phonePart = if (viewModel.countryCode.length > 0 && viewModel.phoneNumber.length > 0) {
                        val label = fragment.getString(2132019236)
                        ", " + label + " = +" + viewModel.countryCode + viewModel.phoneNumber
                    } else {
                        ""
                    }
                    val websitePart = if (viewModel.website.length > 0) {
                        val separator = ", "
                        val label = fragment.getString(2132019238)
                        separator + label + " = " + viewModel.website
                    } else {
                        ""
                    }
                    val reason = ContactReason.STORE_SUGGESTION
                    // The subject is the store-suggestion reason's title resource, and the title
                    // is asserted non-null.
                    val subject = fragment.getString(reason.titleRes!!)
                    val message = "$storeNamePart$emailPart$phonePart$websitePart"
                    // The loading state is emitted before the submitter coroutine is launched, so
                    // the UI shows loading while the message is sent.
                    viewModel.loadingState.emit(LoadingState(true))
                    CoroutineLauncher.launch(
                        viewModel.viewModelScope,
                        null,
                        null,
                        StoreSuggestionSubmitter(message, subject, reason, viewModel, null),
                        3
                    )
                }
            }

            // Builds and shares an invite message. The format string receives four values in this
            // order: the captured value, the referral link, the formatted share-by date and the
            // referral count.
            17 -> {
                val activity = this.first as InviteFriendsActivity
                val value = this.second as String
                val shareData = p0 as ShareData
                val defaultState = InviteFriendsActivity.DEFAULT_STATE
                val format = activity.getString(2132019463)
                val referralLink = activity.viewModel.buildShareUrl(activity.baseContext)
                val userData = activity.viewModel.userRepository.userData
                val body = String.format(
                    format,
                    value,
                    referralLink,
                    DateUtils2.formatDate(userData.mobileUserReferral?.userReferralShareByDateUtc),
                    (shareData as ReferralCount).count.toString()
                )
                val subject = activity.getString(2132019465)
                // The invite is tracked before the chooser opens, so it is recorded even if the
                // user cancels the share.
                activity.viewModel.eventTracker.trackEvent(AnalyticsEvent.ACTION_SEND_INVITE)
                // fails early when the sharing service was not injected
                activity.sharingService
                // Wraps the share intent in a system chooser with an empty title.
                val intent = Intent.createChooser(
                    SharePanelBuilder.createShareIntent(body, subject),
                    ""
                )
                activity.startActivity(intent)
            }

            // Restarts the countdown toward the target time in p0, given in epoch milliseconds.
            18 -> {
                val holder = this.first as ScheduledJobHolder
                val scheduledJobData = this.second as ScheduledJobData
                // The delay is the time remaining until the target. For example, a target of now +
                // 5000 gives a 5000 ms countdown.
                val delay = (p0 as Long) - System.currentTimeMillis()
                val stateJob = holder.job
                // Any running countdown is cancelled and cleared first, so two countdowns never
                // run on the same holder.
                if (stateJob != null && stateJob.isActive) {
                    holder.job?.cancel(null)
                    holder.job = null
                }
                // A target that is now or in the past starts nothing, which leaves the holder with
                // no job.
                if (delay > 0L) {
                    val onFinish = SurveyActionHandler(scheduledJobData, 12)
                    val tickAction = ScheduledJobAction(holder, null)
                    holder.job = BannerContent.launchCountdown(holder.scope, delay, onFinish, tickAction, 2)
                }
            }

            // Runs the builder's dismiss callback, if one is set, before closing the popup.
            19 -> {
                val alertDialogBuilder = this.first as AlertDialogBuilder
                val popupWindow = this.second as PopupWindow
                alertDialogBuilder.onDismiss?.invoke()
                popupWindow.dismiss()
            }

            // Shows a cancellable confirmation dialog over the fragment's view.
            20 -> {
                val errorFragment = this.first as ErrorFragment
                val errorMessage = this.second as String
                val view = p0 as View
                val stability = ErrorFragment.STABILITY
                // When the arguments hold a "name" string resource, that string is inserted into
                // the message format. Otherwise the format string is shown as it is.
                val name: String = if (errorFragment.requireArguments()
                        .containsKey("name")
                ) {
                    val contextString =
                        errorFragment.requireContext().getString(errorFragment.requireArguments()
                            .getInt("name"))
                    val format = errorFragment.getString(2132019561)
                    String.format(format, contextString)
                } else {
                    errorFragment.getString(2132019561)
                }
                val alertDialogBuilder = AlertDialogBuilder(errorFragment.requireActivity())
                val fragmentView = errorFragment.requireView()
                alertDialogBuilder.setCustomView(fragmentView)
                alertDialogBuilder.isCancellable = true
                alertDialogBuilder.setTitle(2132019564)
                alertDialogBuilder.message = name
                alertDialogBuilder.setPositiveButtonText(2132019563)
                // The positive action is a fixed action, while the negative action receives the
                // fragment and the captured error message.
                val positiveAction = DialogPositiveAction(29)
                alertDialogBuilder.positiveAction = positiveAction
                alertDialogBuilder.setNegativeButtonText(2132019562)
                val negativeLambda = DialogNegativeAction(0, errorFragment, errorMessage)
                alertDialogBuilder.negativeAction = negativeLambda
                alertDialogBuilder.show()
            }

            // Handles picking a checkout address item (a state or region label) on the address
            // fragment.
            21 -> {
                val holder = this.first as CheckoutAddressHolder
                val checkoutAddressItem = this.second as CheckoutAddressItem
                val checkoutAddressHolder = CheckoutAddressHolder.STABILITY
                val controller = holder.controller
                val xmlCheckoutAddressFragment = controller.fragment
                // While the form is validating, each violation list that contains a STATE-field
                // violation is filtered with its own predicate. The violation display is then
                // refreshed.
                if (xmlCheckoutAddressFragment.validating) {
                    val stateViolations = xmlCheckoutAddressFragment.stateViolations
                    if (stateViolations != null && stateViolations.any { violation -> violation != null && violation.field == AddressField.STATE }) {
                        val violations = xmlCheckoutAddressFragment.stateViolations!!
                        violations.removeIf(PredicateAdapter(11, ResponseMapper(9)))
                    }
                    val postcodeViolations = xmlCheckoutAddressFragment.postcodeViolations
                    if (postcodeViolations != null && postcodeViolations.any { violation -> violation != null && violation.field == AddressField.STATE }) {
                        val violations = xmlCheckoutAddressFragment.postcodeViolations!!
                        violations.removeIf(PredicateAdapter(12, ResponseMapper(10)))
                    }
                    xmlCheckoutAddressFragment.updateViolations()
                }
                // Runs only while a label pick is pending. The flag is cleared afterwards, so a
                // repeated callback does not apply the label twice.
                if (xmlCheckoutAddressFragment.pendingLabel) {
                    var label = checkoutAddressItem.label
                    // The summary text shows as "title (code)", for example "California (CA)".
                    var summary = "" + (label?.title) + " (" + (label?.code) + ")"
                    xmlCheckoutAddressFragment.binding.summaryText.text = summary
                    TextStyles.applyTextStyle(xmlCheckoutAddressFragment.binding.summaryText, 2132083136)
                    var selectedLabel = checkoutAddressItem.label
                    var code = selectedLabel?.code
                    // Only the label's code is applied to the fragment, and violations are
                    // refreshed again so that they reflect the new value.
                    xmlCheckoutAddressFragment.applyLabel(code)
                    xmlCheckoutAddressFragment.updateViolations()
                    xmlCheckoutAddressFragment.pendingLabel = false
                    val handler = Handler(Looper.getMainLooper())
                    // A follow-up runnable for the fragment runs on the main thread 500 ms later.
                    handler.postDelayed(DelayedRunnable(xmlCheckoutAddressFragment, 1), 500L)
                }
            }

            // Filters servers by name, ignoring case. For example, the filter "eu" over
            // ["EU-West", "US"] gives ["EU-West"].
            22 -> {
                val filteredServers = this.first as MutableState<List<Server>?>
                val servers = this.second as ReadableState<List<Server>?>
                val filter = p0 as String
                val serverList = servers.value as List<*>?
                if (serverList != null) {
                    // The copy is sized to the full list, which is the upper bound on the number
                    // of matches.
                    val filterToList = ArrayList<Server>(serverList.size)
                    for (item in serverList) {
                        val server = item as Server
                        if (server.name.contains(filter, true)) {
                            filterToList.add(item as Server)
                        }
                    }
                    filteredServers.value = filterToList
                } else {
                    filteredServers.value = null
                }
            }

            // Cancels the pending runnable if it has not run yet. A runnable that has already run
            // is unaffected.
            23 -> {
                val delayedHandler = this.first as DelayedHandler
                val pendingRunnable = this.second as Runnable
                delayedHandler.handler.removeCallbacks(pendingRunnable)
            }

            else -> {
                val errorHandler = this.first as ErrorHandler
                val errorPayload = this.second as ErrorPayload
                errorHandler.handle(errorPayload.message)
            }
        }
    }
}
