/*
 * Shows the referral invite screen and fills it from the current user's referral data. The view
 * model drives a loading dialog through isLoading, and events from its event stream switch the
 * screen to the error view. When the user has a referral, onCreate shows the content, sets the day
 * count, headline and subtitle, and loads the coupons into a horizontal snapping carousel.
 * Vouchers are then requested from the view model unless the screen was opened from the profile.
 * buildSizedQuantityText picks the plural string for the day count and enlarges one of its lines.
 */
package com.app.tgtg.activities.tabprofile.c2creferral.v25

import W7.SharePanelBuilder
import app.analytics.AnalyticsEvent
import app.binding.InviteFriendsBinding as EditDataBinding
import app.common.DateUtils2
import app.country.LoadingController
import app.injection.ActivityInjector
import extensions.observeEvents
import invitefriends.InviteFriendsView
import invitefriends.InviteFriendsViewModel
import tracking.OpenedFromSource
import invitefriends.VoucherAdapter

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import android.content.res.Resources

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

import com.app.tgtg.R

class InviteFriendsActivity : ActivityInjector(8), InviteFriendsView {

    val viewModel: InviteFriendsViewModel by viewModels()

    /**
     * Created on first access. onDestroy reads isShowing, so the controller may first be created
     * there even if it was never shown.
     */
    val session: LoadingController by lazy {
        LoadingController(this)
    }

    /**
     * Reading sharingService before this lateinit property is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharePanelBuilder: SharePanelBuilder

    /** The share sheet builder, as the invite handler names it. */
    val sharingService: SharePanelBuilder
        get() = sharePanelBuilder

    /**
     * Starts enabled and finishes the activity. The close button goes through the dispatcher, so
     * system back and close both end here.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    private lateinit var binding: EditDataBinding

    private lateinit var voucherAdapter: VoucherAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Added without a lifecycle owner, so onDestroy removes it by hand.
        onBackPressedDispatcher.addCallback(backPressedCallback)

        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) session.show() else session.hide()
        }
        viewModel.eventsLiveData.observeEvents(this) {
            binding.errorView.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE
        }

        binding.closeButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.inviteButton.setOnClickListener {
            viewModel.onInvitePressed()
        }

        // Initialize voucher adapter and snap helper
        voucherAdapter = VoucherAdapter(this)

        binding.voucherList.apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(
                this@InviteFriendsActivity,
                RecyclerView.HORIZONTAL,
                false,
            )

            val snapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(this)

            // Each card takes 85% of the system display width, not the window width. For example,
            // 1080 px gives 918f.
            voucherAdapter.itemWidth =
                (Resources.getSystem().displayMetrics.widthPixels * 0.85f)
            voucherAdapter.setShareDate(DateUtils2.formatDate(viewModel.userStore.currentUser().mobileUserReferral?.userReferralShareByDateUtc))
            adapter = voucherAdapter
        }


        // Only this branch hides the error view and shows the content. Without a referral, the
        // layout's default visibility stays.
        val mobileUserReferral = viewModel.userStore.currentUser().mobileUserReferral
        if (mobileUserReferral != null) {
            viewModel.trackEvent(AnalyticsEvent.SCREEN_SEND_VOUCHER)
            binding.errorView.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE
            var amountText = SpannableStringBuilder()
            // The Long result is truncated by toInt.
            val daysElapsed = DateUtils2.daysSince(
                DateUtils2.parseDate(viewModel.userStore.currentUser().mobileUserReferral?.userReferralShareByDateUtc),
                true,
            ).toInt()

            // If one or more days have passed since the share-by date, the elapsed count is shown.
            // For example, 0 elapsed days falls through to the days-until count instead.
            amountText = if (daysElapsed >= 1) {
                buildSizedQuantityText(this@InviteFriendsActivity, daysElapsed, R.plurals.days_elapsed)
            } else {
                val daysRemaining = DateUtils2.daysUntil(
                    DateUtils2.parseDate(viewModel.userStore.currentUser().mobileUserReferral?.userReferralShareByDateUtc),
                ).toInt()
                buildSizedQuantityText(this@InviteFriendsActivity, daysRemaining, R.plurals.days_remaining)
            }
            binding.amountText.text = amountText

            // The headline and subtitle both format in the same reward amount.
            binding.headlineText.text = getString(R.string.referral_v25_screen2_headline)
                .format(viewModel.getRewardAmount(baseContext))

            binding.subtitleText.text = getString(R.string.referral_v25_screen3_subtitle)
                .format(viewModel.getRewardAmount(baseContext))

            voucherAdapter.setCoupons(mobileUserReferral.userReferralCoupons)
            // The whole list is redrawn after the coupons are replaced.
            voucherAdapter.notifyDataSetChanged()
        }

        // A missing openedFrom key reads as null, which never equals PROFILE's value, so vouchers
        // are loaded in that case.
        if (viewModel.savedState.get<String>("openedFrom") != OpenedFromSource.PROFILE.value) {
            viewModel.loadVouchers()
        }

        setupUi()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (session.isShowing) session.hide()
        backPressedCallback.remove()
    }

    companion object {
        const val DEFAULT_STATE = 0

        private fun buildSizedQuantityText(
            activity: InviteFriendsActivity,
            count: Int,
            resourceId: Int,
        ): SpannableStringBuilder {
            // The count both selects the plural form and fills its placeholder. For example, 3
            // picks the form for 3 and prints 3.
            val text = activity.resources.getQuantityString(resourceId, count, count)
            val lines = text.split("\n")
            // Enlarge the first line that has no percent sign
            val targetLine = lines.firstOrNull { !it.contains("%") }
            val spannable = SpannableStringBuilder()
            if (targetLine != null) {
                // This is the first occurrence in the whole text. If the target line also appears
                // inside an earlier line, the span starts there instead.
                val startIndex = text.indexOf(targetLine)
                spannable.apply {
                    append(text)
                    // The size comes from a TextView themed with Title3. Its textSize is in
                    // pixels, which matches AbsoluteSizeSpan's int constructor.
                    setSpan(
                        AbsoluteSizeSpan(
                            TextView(
                                ContextThemeWrapper(activity, R.style.Title3),
                            ).textSize.toInt(),
                        ),
                        startIndex,
                        startIndex + targetLine.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            }
            // If every line contains "%", the builder is returned empty, so the day count text is
            // blank.
            return spannable
        }
    }
}
