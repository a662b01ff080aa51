/*
 * Runs the discover tab. It inflates the screen's view binding, connects the bucket list adapter
 * and the list listeners to the view model's LiveData streams, and, on view creation, picks at
 * most one referral, reward or congratulation popup and one badge banner from the user's stored
 * settings. Methods that read binding with !! need onCreateView to have run and onDestroyView not
 * yet to have run. toggleSearchPanel switches three things together: the search panel slide, the
 * app bar scroll flags and the list's layout manager. cancelSearch puts the bucket adapter back
 * and clears the search state held here and in the activity-scoped filter.
 */
package app.discover3

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.T_2
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.B_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.discover.`FragmentDiscover$disableEnableScrollingRV$1`
import com.app.tgtg.listeners.FavoritesForSaleListener
import com.app.tgtg.model.remote.badge.response.UserBadgeBannerDetail
import com.app.tgtg.model.remote.badge.response.UserBadgeBannerDetailsResponse
import com.app.tgtg.model.remote.user.response.C2CPopupType
import com.app.tgtg.model.remote.user.response.C2CReferralType
import com.app.tgtg.model.remote.user.response.CouponCodeState
import com.google.android.material.appbar.AppBarLayout
import app.binding.BannerBinding
import app.binding.ReferralClaimedBinding as DialogPaymentBinding
import app.binding.DiscoverFragmentBinding
import app.binding.InvitePopupBinding as PageBinding
import app.common.AlertType
import app.common.AnimationEndListener
import app.common.DateUtils2
import app.common.ScreenMetrics
import app.discover.DiscoverBucketAdapter
import app.discover.DiscoverViewModel
import app.discover3.DiscoverDeferredRunnable as Sliding
import app.discover3.ReferralAcceptanceState as UserReferralState
import app.discover2.DiscoverAdapter
import app.feed.ItemViewListener
import app.filter.ui.FilterViewModel
import app.itemview.ItemViewLayoutListener
import app.locationpicker.callbacks.DialogDismissAction
import app.order.redeem.UserRepository
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEvent as AnalyticsScreen
import app.actions.BannerCloseAction
import app.animation.ProgressAnimationListener
import app.common.ViewExtensions
import app.insets.WindowInsets
import settings.AppSettings2 as AppSettings
import app.prefs.UserPreferences
import app.common.ContextUtils
import java.util.ArrayList
import kotlinx.coroutines.launch

class DiscoverFragment : BaseFragment() {

    /**
     * Key and integer pairs that getPairValue searches one by one. Duplicate keys are allowed and
     * the first match wins. handleRefreshResult empties the list together with the adapter items.
     */
    val pairs: ArrayList<Pair<String, Int>> = ArrayList()

    /**
     * Non-null only from onCreateView until onDestroyView. Most readers use !! and throw outside
     * that span, while animateLoyaltyBanner uses ?. and does nothing instead.
     */
    var binding: DiscoverFragmentBinding? = null
    var filter: DiscoverAdapter? = null
    /**
     * Assigned in onViewCreated. cancelSearch and handleRefreshResult read it, so calling either
     * one before the view is created throws for an uninitialized lateinit.
     */
    lateinit var discoverAdapter: DiscoverBucketAdapter
    /**
     * True while search replaces the bucket list. restoreSearchFragment reads it to reset the
     * child search list, cancelSearch clears it, and isSearchActive reads and writes it.
     */
    var isSearching = false
    /**
     * Start value of the offset animation in hideVerifyEmailBanner, which lowers it by the
     * banner's height.
     */
    var scrollOffset: Int = 0
    /**
     * Its bottom value is added to the loyalty banner's slide distance. When this is null, 0 is
     * added.
     */
    var windowInsets: WindowInsets? = null
    var cachedPosition = 0
    var favoritesListener: FavoritesForSaleListener? = null
    /**
     * Filled in onPause from the list's layout manager so the scroll position outlives the view.
     * It is null before the first pause or when the list has no layout manager.
     */
    var layoutManagerState: Parcelable? = null

    /** Set while the search list must not load further pages. */
    var stopLazyLoadingOnSearchView = false

    /**
     * Scoped to this fragment, so it survives configuration changes but not removal of the
     * fragment. The discoverViewModel getter returns this same instance.
     */
    val viewModel by viewModels<DiscoverViewModel>()
    /**
     * Scoped to the host activity, so its filter and search text are shared with the other
     * fragments of that activity.
     */
    private val searchViewModel by activityViewModels<FilterViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container, because the fragment manager attaches the
        // returned root itself.
        binding = DiscoverFragmentBinding.inflate(inflater, container, false)
        val view = binding!!.root
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view hierarchy is not kept alive while the fragment instance
        // lives on, for example on the back stack.
        binding = null
    }

    override fun getTab(): AlertType {
        return AlertType.DISCOVER
    }

    override fun onPause() {
        super.onPause()
        // Saved here because the view may be destroyed after a pause, and the list's scroll state
        // would be lost with it.
        layoutManagerState = binding!!.discoverList.layoutManager?.onSaveInstanceState()
    }

    override fun onResume() {
        super.onResume()
        // Passes the activity's pending-refresh flag and then clears it at once, so only this
        // resume acts on one refresh request.
        discoverViewModel.onResumed(MainActivity.refreshDiscover, this.favoritesListener)
        MainActivity.refreshDiscover = false
        val userRepository = discoverViewModel.userRepository
        // The panic banner shows only when settings carry a non-empty message and the user has not
        // dismissed the banner. The !! on the next line relies on this check.
        if (!userRepository.settings().panicMessage.isNullOrEmpty() && !userRepository.panicBannerDismissed) {
            val panicMessage = discoverViewModel.userRepository.settings().panicMessage!!
            val bannerBinding: BannerBinding = binding!!.panicBanner
            // Added before the banner is made visible, so the listener is already registered for
            // the layout pass that the visibility change causes.
            bannerBinding.banner.viewTreeObserver.addOnGlobalLayoutListener(
                ItemViewLayoutListener(
                    bannerBinding.banner, this, bannerBinding, 3
                )
            )
            bannerBinding.text.text = panicMessage
            ViewExtensions.setVisible(bannerBinding.banner, true)
            bannerBinding.banner.setOnClickListener(PanicBannerClickListener(0))
            ViewExtensions.setDebouncedClickListener(
                bannerBinding.close,
                BannerCloseAction
                    (19, bannerBinding, this)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A deep link that sets search text raises isFromDeepLink. Here the flag is cleared so the
        // text is kept this one time. With no deep link, any earlier search text is reset to
        // empty.
        if (searchViewModel.repository.filter.isFromDeepLink) {
            searchViewModel.repository.filter.isFromDeepLink = false
        } else {
            searchViewModel.repository.filter.searchText = ""
        }

        // The host activity must implement FavoritesForSaleListener, or this cast throws
        // ClassCastException.
        favoritesListener = requireActivity() as FavoritesForSaleListener

        val hostActivity = requireActivity()
        // Copies the activity's first-launch flag into the view model and clears it, so only the
        // first view creation after launch sees true.
        if (hostActivity is MainActivity) {
            discoverViewModel.initialLaunch = hostActivity.initialLaunch
            hostActivity.initialLaunch = false
        }

        // Every observer is bound to viewLifecycleOwner. Each is removed when the view is
        // destroyed and added again on the next onViewCreated, so recreating the view does not
        // pile up duplicates.
        discoverViewModel.discoverItems.observe(viewLifecycleOwner, Observer(UiActionHandler(this, 3)))
        discoverViewModel.loading.observe(viewLifecycleOwner, Observer(UiActionHandler(this, 4)))
        discoverViewModel.error.observe(viewLifecycleOwner, Observer(UiActionHandler(this, 5)))
        discoverViewModel.messageBar.observe(viewLifecycleOwner, Observer(UiActionHandler(this, 6)))
        discoverViewModel.location.observe(viewLifecycleOwner, Observer(UiActionHandler(this, 7)))
        ViewExtensions.observeEvents(discoverViewModel.topBarVisibility, viewLifecycleOwner, UiActionHandler(this, 8))
        discoverViewModel.favorites.observe(viewLifecycleOwner, Observer(UiActionHandler(this, 9)))
        discoverViewModel.storeInfo.observe(
            viewLifecycleOwner, Observer(UiActionHandler
                (this, 10))
        )
        discoverViewModel.scrollToTop.observe(viewLifecycleOwner, Observer(UiActionHandler(this, 11)))

        // Fixed size lets the list skip measuring itself again when adapter contents change. This
        // holds only while item changes never alter the list's own bounds.
        binding!!.discoverList.setHasFixedSize(true)
        binding!!.discoverList.addItemDecoration(LastItemSpacingDecoration())
        binding!!.discoverList.addOnScrollListener(B_2(this, 3))
        binding!!.discoverList.addOnChildAttachStateChangeListener(
            ItemViewListener(
                this,
                1
            )
        )
        // toggleSearchPanel replaces this layout manager on every call, so this plain linear one
        // lasts only until search is first toggled.
        binding!!.discoverList.layoutManager = LinearLayoutManager(context)

        // A new adapter is made on each view creation, so items held by an earlier adapter are not
        // carried over.
        discoverAdapter = DiscoverBucketAdapter()
        discoverAdapter.onBucketClick = UiActionHandler(this, 12)
        discoverAdapter.onItemClick =
            DiscoverItemHandler(this, 0)
        discoverAdapter.onFavoriteClick =
            DiscoverItemHandler(this, 1)
        discoverAdapter.onItemImpression = UiActionHandler(this, 13)
        discoverAdapter.onBucketImpression = UiActionHandler(this, 14)
        discoverAdapter.onRetryClick = DiscoverActionCallback(this, 4)
        discoverAdapter.onBannerClick = DiscoverItemHandler(this, 2)
        binding!!.discoverList.adapter = discoverAdapter
        discoverAdapter.onLoadMore = UiActionHandler(this, 1)
        // Starts at position 0. loadDiscoverData does nothing unless the host is a MainActivity
        // and the view exists.
        loadDiscoverData(0)
        // Called on each view creation, so a search that was open when the view was recreated gets
        // its child list reset.
        restoreSearchFragment()

        // The verify-email banner shows only for users whose email is unverified. Tapping anywhere
        // on it runs the handler.
        if (discoverViewModel.userRepository.isEmailUnverified()) {
            binding!!.verifyEmailBanner.banner.viewTreeObserver
                .addOnGlobalLayoutListener(
                    ItemViewLayoutListener(
                        binding!!.verifyEmailBanner.banner,
                        this,
                        binding!!.verifyEmailBanner,
                        4
                    )
                )
            ViewExtensions.setVisible(binding!!.verifyEmailBanner.banner, true)
            ViewExtensions.setDebouncedClickListener(
                binding!!.verifyEmailBanner.banner,
                UiActionHandler(this, 2)
            )
        } else {
            // Make sure it's hidden
            ViewExtensions.setVisible(binding!!.verifyEmailBanner.banner, false)
        }

        // Handle hardware back button
        activity?.let {
            // Added with viewLifecycleOwner, so the callback is removed along with the view and
            // each view creation adds exactly one.
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, T_2(this, 17))
        }

        // The filter box and location button are hidden on this screen. The right margin is
        // written straight into MarginLayoutParams, which holds pixels.
        binding!!.searchAndFilter.filterBox.visibility = View.GONE
        binding!!.searchAndFilter.locationButton.visibility = View.GONE
        val searchViewParams = binding!!.searchAndFilter.searchView.layoutParams as ViewGroup.MarginLayoutParams
        searchViewParams.rightMargin = 8
        binding!!.searchAndFilter.setOnSearchListener(UiActionHandler(this, 0))
        binding!!.searchAndFilter.setOnCancelListener(DiscoverActionCallback(this, 0))

        // Passing null still makes the banner clickable, because setOnClickListener sets that
        // flag. Taps on the banner are then consumed instead of reaching the list below.
        binding!!.loyaltyCardBanner.setOnClickListener(null)
        binding!!.loyaltyCardBanner.viewTreeObserver.addOnGlobalLayoutListener(
                ItemViewLayoutListener(
                binding!!.loyaltyCardBanner,
                binding!!,
                this, 2
            )
        )
        binding!!.loyaltyBanner.setOnCloseButtonClicked(DiscoverActionCallback(this, 2))

        // Users marked PERSON_A_INCENTIVIZED get the initial or follow-up popup when one is due.
        // Otherwise they get a reward popup for rewards earned since the last stored count.
        val c2CReferralResponse = discoverViewModel.c2cReferral()
        if (c2CReferralResponse?.type == C2CReferralType.PERSON_A_INCENTIVIZED) {
            val c2CPopupDetails = discoverViewModel.c2cReferral()?.c2cReferralPopupDetails
            if (c2CPopupDetails != null && c2CPopupDetails.c2cReferralPopupShouldShow && (
                    c2CPopupDetails.c2cReferralPopupType == C2CPopupType.INITIAL_POPUP ||
                            c2CPopupDetails.c2cReferralPopupType == C2CPopupType.FOLLOW_UP_POPUP
                    )
            ) {
                binding!!.referralCompose.setContent {
                    C2CReferralPopup(this@DiscoverFragment)
                }
            } else {
                val referralCode = discoverViewModel.c2cReferral()?.c2cReferralCode
                if (referralCode != null) {
                    val claimedRewards = UserPreferences.getEarnedRewards(referralCode)
                    val totalRewards =
                        discoverViewModel.c2cReferral()?.c2cReferralRewardDetails?.c2cReferralEarnedRewards ?: 0

                    // Worked example: 5 rewards earned and 3 stored gives a popup for 2. The total
                    // of 5 is then written under the key "<code>_earned_rewards".
                    if (claimedRewards < totalRewards) {
                        val expiresAt =
                            discoverViewModel.c2cReferral()?.c2cReferralRewardDetails?.lastAchievedRewardExpiresAtUtc
                        // Only a result equal to false shows the popup, meaning the last reward's
                        // expiry is known not to be past.
                        if (DateUtils2.isPast(expiresAt) == false) {
                            val remainingRewards =
                                discoverViewModel.c2cReferral()?.c2cReferralRewardDetails?.c2cReferralEarnedRewards ?: 0
                            val pendingRewards = remainingRewards - UserPreferences.getEarnedRewards(referralCode)
                            binding!!.referralCompose.setContent {
                                C2CRewardPopup(this@DiscoverFragment, pendingRewards)
                            }
                            val c2CReferralResponse2 = discoverViewModel.c2cReferral()
                            val earnedRewards = (c2CReferralResponse2?.c2cReferralRewardDetails?.c2cReferralEarnedRewards ?: 0)

                            AppSettings.appsettings.edit().putInt("${referralCode}_earned_rewards", earnedRewards).apply()
                        }
                    }
                }
            }
        } else {
            // When the user is not PERSON_A_INCENTIVIZED, the user-referral flow runs if its
            // settings exist. Otherwise the always-on congratulation popup may show.
            val userReferralData = discoverViewModel.userRepository.settings().mobileUserReferral
            if (userReferralData != null) {
                if (discoverViewModel.referralState() != null) {
                    // Show the invite popup for the current round unless that round was already seen
                    val showInvitePopup = discoverViewModel.isFirstInviteRound() ||
                            (discoverViewModel.isSecondInviteRound() &&
                                    !AppSettings.usersettings.getBoolean(
                                        "${AppSettings.currentUserId}_userReferralWelcomeDialogSecondRoundSeen",
                                        false
                                    )) ||
                            (discoverViewModel.isThirdInviteRound() &&
                                    !AppSettings.usersettings.getBoolean(
                                        "${AppSettings.currentUserId}_userReferralWelcomeDialogThirdRoundSeen",
                                        false
                                    ))
                    if (showInvitePopup) {
                        // This local binding shadows the property, which is why the parent is
                        // taken from this.binding. The coordinator supplies the layout params, and
                        // attachToRoot false leaves the dialog to host the view.
                        val binding =
                            PageBinding.inflate(
                                LayoutInflater.from(context),
                                this.binding!!.coordinator,
                                false
                            )
                        val dialog = AlertDialog.Builder(
                            requireContext()
                        ).setView(binding.root).create()
                        // A transparent window background lets the inflated layout's own shape
                        // show instead of the default dialog frame.
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.setCanceledOnTouchOutside(false)
                        // Neither back nor an outside tap closes the dialog, so the user has to
                        // act through one of the two buttons below.
                        dialog.setCancelable(false)
                        // Defaults to the first round and is replaced for the second or third
                        // round. It is then sent as the TYPE attribute of the screen event.
                        var inviteRound = AnalyticsEvent.FIRST
                        // As with the loyalty banner, a null listener makes the root consume taps.
                        binding.root.setOnClickListener(null)

                        if (!discoverViewModel.isFirstInviteRound()) {
                            if (discoverViewModel.isSecondInviteRound()) {
                                // The second and third rounds share the image, title and button
                                // texts. They differ only in invInviteOrSkipText and the tracked
                                // round.
                                binding.ivBack.setImageDrawable(ContextUtils.getDrawable(requireContext(), 2131231172))
                                binding.tvTitle.text = getString(2132019482)
                                binding.invInviteOrSkipText.text = getString(2132019479)
                                binding.mTvJoinLater.text = getString(2132019480)
                                binding.mTvJoinNow.text = getString(2132019481)
                                inviteRound = AnalyticsEvent.SECOND
                            } else if (discoverViewModel.isThirdInviteRound()) {
                                binding.ivBack.setImageDrawable(ContextUtils.getDrawable(requireContext(), 2131231172))
                                binding.tvTitle.text = getString(2132019482)
                                binding.invInviteOrSkipText.text = getString(2132019483)
                                binding.mTvJoinLater.text = getString(2132019480)
                                binding.mTvJoinNow.text = getString(2132019481)
                                inviteRound = AnalyticsEvent.THIRD
                            }
                        }

                        binding.mTvJoinLater.setOnClickListener(InviteDialogClickListener(this, dialog, 0))
                        binding.mTvJoinNow.setOnClickListener(InviteDialogClickListener(this, dialog, 1))

                        dialog.show()
                        discoverViewModel.trackEvent(AnalyticsScreen.SCREEN_INVITE_POPUP, AnalyticsAttribute.TYPE, inviteRound)
                        // Cleared after showing, whatever round was shown.
                        UserPreferences.setShowInvitePopup(false)
                    } else {
                        // Show the claimed popup once, after the last coupon was claimed
                        val mobileUserReferral = discoverViewModel.userRepository.settings().mobileUserReferral
                        // Shows only if every gate passes: the state is ACCEPTED, there are zero
                        // unused coupons, at least one coupon is CLAIMED, and the per-user seen
                        // flag is still false.
                        if (mobileUserReferral != null &&
                            discoverViewModel.referralState() == UserReferralState.ACCEPTED &&
                            mobileUserReferral.userReferralUnusedCoupons == 0
                        ) {
                            val claimedCoupon =
                                mobileUserReferral.userReferralCoupons.firstOrNull { it.state == CouponCodeState.CLAIMED }
                            if (claimedCoupon != null &&
                                !AppSettings.usersettings.getBoolean(
                                    "${AppSettings.currentUserId}_userReferralClaimedDialogSeen",
                                    false
                                )
                            ) {
                                val dialogBinding =
                                    DialogPaymentBinding.inflate(LayoutInflater.from(context), binding!!.coordinator, false)
                                val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
                                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                dialog.setCanceledOnTouchOutside(false)
                                dialog.setCancelable(false)
                                dialogBinding.root.setOnClickListener(null)
                                dialogBinding.ivContinue.setOnClickListener(
                                    DialogDismissAction
                                        (dialog, 1)
                                )
                                dialog.show()
                            }
                        }
                    }
                }
            } else {
                // Reached only when there is no user-referral data in settings and the user is not
                // PERSON_A_INCENTIVIZED.
                val c2CPopupDetails = discoverViewModel.c2cReferral()?.c2cReferralPopupDetails
                if (c2CPopupDetails != null && c2CPopupDetails.c2cReferralPopupShouldShow &&
                    c2CPopupDetails.c2cReferralPopupType == C2CPopupType.ALWAYS_ON_PERSON_A_CONGRATS_POPUP
                ) {
                    binding!!.referralCompose.setContent {
                        C2CCongratsPopup(this@DiscoverFragment)
                    }
                }
            }
        }

        // With no badge details in settings, no badge banner is set.
        val userBadgeResponse = discoverViewModel.userRepository.settings().userBadgeDetails
        val latestBadgeBannerDetail: UserBadgeBannerDetail? = if (userBadgeResponse != null) {
            processAchievedBadge(userBadgeResponse)
        } else {
            null
        }


        if (latestBadgeBannerDetail != null) {
            binding!!.badgeBannerCompose.setContent {
                BadgeBanner(this@DiscoverFragment, latestBadgeBannerDetail)
            }
        }

        val activity = activity as? MainActivity
        // Runs in the view's lifecycleScope, so the job is cancelled when the view is destroyed.
        // The activity may be null if the host is not a
        // MainActivity.
        viewLifecycleOwner.lifecycleScope.launch(block = ObserveStoreInfoJob(activity, this))
    }

    /**
     * Compares fresh badge details with the cached copy and returns the badge for the banner,
     * saving it to the cache first, or null when nothing changed. With a cache, a changed
     * achieved-badge id wins; otherwise an in-progress badge is returned if its id changed or its
     * current progress moved. Without a cache, the achieved badge is saved and returned, or else
     * the in-progress badge.
     */
    private fun processAchievedBadge(latestBadgeDetails: UserBadgeBannerDetailsResponse): UserBadgeBannerDetail? {
        val cachedBadgeDetail: UserBadgeBannerDetailsResponse? = UserRepository.cachedBadgeDetails()
        var latestAchievedBadgeBannerDetail: UserBadgeBannerDetail? = null

        if (cachedBadgeDetail != null) {
            val latestAchievedBadge = latestBadgeDetails.latestAchievedBadge
            val cachedLatestAchievedBadge = cachedBadgeDetail.latestAchievedBadge

            // Both achieved badges must be non-null for this case. If either is null, the
            // in-progress comparison below runs instead.
            if (latestAchievedBadge != null && cachedLatestAchievedBadge != null &&
                latestAchievedBadge.badgeId != cachedLatestAchievedBadge.badgeId) {
                // Case 1: Latest achieved badge != Latest achieved badge in cache
                latestAchievedBadgeBannerDetail = latestAchievedBadge
                UserRepository.saveLatestAchievedBadge(cachedBadgeDetail, latestAchievedBadge)
                // Calculate and update totalBadges
                val totalBadges = latestAchievedBadge.totalBadges
                if (totalBadges != null) {
                    val cachedTotalBadges = cachedLatestAchievedBadge.totalBadges
                    if (cachedTotalBadges != null) {
                        // The banner then shows only the badges gained since the cache. For
                        // example, 7 now and 5 cached gives 2. This change is made after
                        // saveLatestAchievedBadge was called with the same object.
                        latestAchievedBadgeBannerDetail.totalBadges = totalBadges - cachedTotalBadges
                    }
                }
            } else {
                // Case 2: Latest in progress badge != Latest in progress badge in cache
                val latestInProgressBadge = latestBadgeDetails.latestInProgressBadge
                if (latestInProgressBadge != null) {
                    val cachedLatestInProgressBadge = cachedBadgeDetail.latestInProgressBadge
                    // With no cached in-progress badge, nothing is returned or saved here.
                    if (cachedLatestInProgressBadge != null) {
                        if (latestInProgressBadge.badgeId != cachedLatestInProgressBadge.badgeId) {
                            latestAchievedBadgeBannerDetail = latestInProgressBadge
                            UserRepository.saveLatestInProgressBadge(cachedBadgeDetail, latestInProgressBadge)
                        } else {
                            val progress = latestInProgressBadge.progress
                            val cachedProgress = cachedLatestInProgressBadge.progress
                            // Null progress on either side counts as unchanged, so nothing is
                            // returned or saved.
                            if (progress != null && cachedProgress != null &&
                                progress.currentProgress != cachedProgress.currentProgress
                            ) {
                                latestAchievedBadgeBannerDetail = latestInProgressBadge
                                UserRepository.saveLatestInProgressBadge(cachedBadgeDetail, latestInProgressBadge)
                            }
                        }
                    }
                }
            }
        } else {
            // Case 3: cache === null && latestBadgeDetails.latestAchievedBadge !== null
            val latestAchievedBadge = latestBadgeDetails.latestAchievedBadge
            if (latestAchievedBadge != null) {
                UserRepository.saveLatestAchievedBadge(latestBadgeDetails, latestAchievedBadge)
                latestAchievedBadgeBannerDetail = latestAchievedBadge
            } else {
                // Case 4: cache === null && latestBadgeDetails.latestAchievedBadge === null
                val latestInProgressBadge = latestBadgeDetails.latestInProgressBadge
                if (latestInProgressBadge != null) {
                    UserRepository.saveLatestInProgressBadge(latestBadgeDetails, latestInProgressBadge)
                    latestAchievedBadgeBannerDetail = latestInProgressBadge
                }
            }
        }

        return latestAchievedBadgeBannerDetail
    }

    /** The toolbar tooltip number [index] was closed; it stays closed while the screen lives. */
    fun onTooltipClosed(index: Int) {
        // Kept in the fragment-scoped view model's state, so a configuration change does not show
        // the tooltip again.
        viewModel.state.closedTooltips.add(index)
    }

    fun loadDiscoverData(position: Int) {
        val activity = activity
        // viewLifecycleOwner throws when there is no view, which is why view is checked first.
        if (activity is MainActivity && view != null) {
            viewLifecycleOwner.lifecycleScope.launch(block = CollectInsetsJob(position, activity, this))
        }
    }

    fun animateLoyaltyBanner(animateIn: Boolean) {
        // 500 ms / 2 = 250 ms. The fade takes half of the 500 ms slide, and when showing it starts
        // after a 250 ms delay so both end together.
        val duration = 500L / 2
        val inset = windowInsets?.bottom ?: 0
        // Uses ?., so after onDestroyView the call does nothing.
        binding?.apply {
            if (animateIn) {
                loyaltyCardBanner.animate()
                    .alpha(1f)
                    .setStartDelay(duration)
                    .setDuration(duration)
                // ofFloat with one value animates from the current translation to that value. A
                // 120 px banner with a 48 px inset ends at -168 when shown and at +168 when
                // hidden.
                ObjectAnimator.ofFloat(
                    loyaltyCardBanner, View.TRANSLATION_Y, (loyaltyCardBanner.height + inset).toFloat() * -1
                ).setDuration(500).start()
            } else {
                loyaltyCardBanner.animate()
                    .alpha(0f)
                    .setStartDelay(0)
                    .setDuration(duration)
                ObjectAnimator.ofFloat(
                    loyaltyCardBanner, View.TRANSLATION_Y, (loyaltyCardBanner.height + inset).toFloat()
                ).setDuration(500).start()
            }
        }
    }

    /** The search state, as the back handling names it. */
    var isSearchActive: Boolean
        get() = isSearching
        set(value) {
            isSearching = value
        }

    fun showSearch(show: Boolean) = toggleSearchPanel(show)

    fun toggleSearchPanel(show: Boolean) {
        // Slides by the full screen height so the panel starts or ends fully below the visible
        // area.
        val height = ScreenMetrics.screenBounds().height()
        // When showing, the panel is first placed off screen so it always rises from the bottom.
        // When hiding, it moves down from wherever it is.
        if (show) binding!!.searchPanel.translationY = height.toFloat()
        binding!!.searchPanel.animate().apply {
            translationY(if (show) 0f else height.toFloat())
            setDuration(500)
            // The start and end actions run on the UI thread at the start and end of the
            // animation, and each gets show.
            withStartAction(Sliding(show, this@DiscoverFragment, 0))
            withEndAction(Sliding(show, this@DiscoverFragment, 1))
            start()
        }

        // The app bar stops scrolling away while search shows and scrolls again once it is hidden.
        // A new layout manager built with show then replaces the list's current one.
        setAppBarScrollFlags(!show)
        binding!!.discoverList.layoutManager =
            `FragmentDiscover$disableEnableScrollingRV$1`(show)
    }

    fun hideVerifyEmailBanner() {
        val bannerBinding: BannerBinding = binding!!.verifyEmailBanner
        // The height is read before the animation starts, so the banner slide and the offset
        // change move by the same amount.
        val originalBannerHeight = bannerBinding.banner.getHeight()
        bannerBinding.banner.animate()
            .alpha(0f).translationYBy(-originalBannerHeight.toFloat()).setDuration(350)
            .setListener(AnimationEndListener().apply {
                // The banner is hidden only once the fade ends, so layout does not jump during the
                // animation.
                onEnd = { ViewExtensions.setVisible(bannerBinding.banner, false) }
            })
            .start()
        // Example: an offset of 300 and a banner height of 120 animate the value from 300 to 180
        // over 350 ms, in step with the banner.
        val start = scrollOffset
        val end = scrollOffset - originalBannerHeight
        val animator = ValueAnimator.ofInt(start, end)
        animator.addUpdateListener(ProgressAnimationListener(this, 5))
        animator.setDuration(350).start()
    }

    fun cancelSearch() {
        // Puts the bucket adapter back on the list. Search is then cleared in the fragment, the
        // search view and the shared filter, so the next search starts empty.
        binding!!.discoverList.adapter = discoverAdapter
        isSearching = false
        binding!!.searchAndFilter.isSearchMode = false
        searchViewModel.repository.filter.searchText = ""
        toggleSearchPanel(false)
        setAppBarScrollFlags(true)
    }

    fun setAppBarScrollFlags(scroll: Boolean) {
        val params: AppBarLayout.LayoutParams =
            binding!!.appBar.getLayoutParams() as AppBarLayout.LayoutParams
        if (scroll) {
            params.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            binding!!.appBar.setLayoutParams(params)
        } else {
            params.scrollFlags = 0
            binding!!.appBar.setLayoutParams(params)
        }
    }

    fun getPairValue(key: String?): Int {
        // Null or an absent key returns 0, since no String key equals null. With [("a", 2), ("a",
        // 5)], the key "a" gives 2.
        val collect = pairs.filter { p: Pair<String, Int> -> p.first == key }
        return if (collect.isNotEmpty()) collect[0].second else 0
    }

    val discoverViewModel: DiscoverViewModel
        get() = viewModel

    fun handleRefreshResult(data: Intent) {
        // A missing "refresh" extra counts as false and leaves everything as it is.
        // notifyDataSetChanged is needed because the adapter's items are cleared directly.
        val refreshResult = data.getBooleanExtra("refresh", false)
        if (refreshResult) {
            binding!!.loadingView.visibility = View.VISIBLE
            pairs.clear()
            discoverAdapter.items.clear()
            discoverAdapter.notifyDataSetChanged()
        }
    }

    fun restoreSearchFragment() {
        // The location view is set up and given its change callback again on each call, which also
        // runs on every view creation.
        binding!!.locationView.setupLocation()
        binding!!.locationView.setOnChangeLocation(DiscoverActionCallback(this, 1))
        if (isSearching) {
            // The search child fragment is found by its tag. If it is absent or of another type,
            // the as? cast gives null and nothing is reset.
            val fragmentSearch =
                childFragmentManager.findFragmentByTag("FRAGMENT_SEARCH") as? SearchFragment
            fragmentSearch?.resetList()
        }
    }
}
