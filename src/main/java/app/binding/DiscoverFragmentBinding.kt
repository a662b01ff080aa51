package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.discover3.DiscoverLocationView
import com.app.tgtg.R
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.customview.SearchAndFilterView
import com.app.tgtg.customview.TGTGLoadingView
import com.google.android.material.appbar.AppBarLayout

/**
 * The views of the Discover tab: the bucket list under a collapsing bar (banners, location and
 * search field), the search panel that slides over the list, the loyalty banner at the bottom,
 * the compose hosts of the popups, and the loading and error views. Some views are reached under
 * two names by the callers ([recyclerView] is [discoverList], [searchPlusFilterView] and
 * [searchAndFilterView] are [searchAndFilter]).
 */
class DiscoverFragmentBinding(val root: CoordinatorLayout) {
    val coordinator: CoordinatorLayout = root
    val appBarLayout: AppBarLayout = root.findViewById(R.id.discover_app_bar_layout)
    /** The part of the bar that scrolls away; a child of [appBarLayout]. */
    val appBar: AppBarLayout = root.findViewById(R.id.discover_app_bar)
    val panicBanner: BannerBinding = BannerBinding(root.findViewById(R.id.discover_panic_banner))
    val verifyEmailBanner: BannerBinding = BannerBinding(root.findViewById(R.id.discover_verify_email_banner))
    val voucherBanner: BannerBinding = BannerBinding(root.findViewById(R.id.discover_voucher_banner))
    val locationView: DiscoverLocationView = root.findViewById(R.id.discover_location_view)
    val searchAndFilter: SearchAndFilterView = root.findViewById(R.id.discover_search_and_filter)
    val searchPlusFilterView: SearchAndFilterView = searchAndFilter
    val searchAndFilterView: SearchAndFilterView = searchAndFilter
    val discoverList: RecyclerView = root.findViewById(R.id.discover_list)
    val recyclerView: RecyclerView = discoverList
    val searchPanel: FrameLayout = root.findViewById(R.id.discover_search_panel)
    val searchBottomView: FrameLayout = root.findViewById(R.id.discover_search_bottom_view)
    val loyaltyCardBanner: FrameLayout = root.findViewById(R.id.discover_loyalty_card_banner)
    val loyaltyBanner: LoyaltyBannerBinding = LoyaltyBannerBinding(root.findViewById(R.id.discover_loyalty_banner))
    val referralCompose: ComposeView = root.findViewById(R.id.discover_referral_compose)
    val badgeBannerCompose: ComposeView = root.findViewById(R.id.discover_badge_banner_compose)
    val loadingView: TGTGLoadingView = root.findViewById(R.id.discover_loading_view)
    val errorView: GenericErrorView = root.findViewById(R.id.discover_error_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DiscoverFragmentBinding {
            val root = inflater.inflate(R.layout.discover_fragment, parent, false) as CoordinatorLayout
            if (attachToParent) parent?.addView(root)
            return DiscoverFragmentBinding(root)
        }
    }
}

/** A one-line banner at the top of Discover (panic message, verify e-mail, voucher) with a close button. */
class BannerBinding(val banner: View) {
    val root: View = banner
    val text: TextView = banner.findViewById(R.id.discover_banner_text)
    val close: ImageView = banner.findViewById(R.id.discover_banner_close)
}

/** The loyalty-card banner at the bottom of Discover; its close button hides it for good. */
class LoyaltyBannerBinding(val root: View) {
    val text: TextView = root.findViewById(R.id.discover_loyalty_text)
    val close: ImageView = root.findViewById(R.id.discover_loyalty_close)

    fun setOnCloseButtonClicked(onClose: () -> Unit) {
        close.setOnClickListener { onClose() }
    }
}

/** The invite-friends popup that Discover shows in a dialog, once a referral round starts. */
class InvitePopupBinding(val root: View) {
    val ivBack: ImageView = root.findViewById(R.id.discover_invite_image)
    val tvTitle: TextView = root.findViewById(R.id.discover_invite_title)
    val invInviteOrSkipText: TextView = root.findViewById(R.id.discover_invite_text)
    val mTvJoinLater: TextView = root.findViewById(R.id.discover_invite_later)
    val mTvJoinNow: TextView = root.findViewById(R.id.discover_invite_now)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InvitePopupBinding {
            val root = inflater.inflate(R.layout.discover_invite_popup, parent, false)
            if (attachToParent) parent?.addView(root)
            return InvitePopupBinding(root)
        }
    }
}

/** The popup that tells the user the last referral coupon was claimed; its button closes it. */
class ReferralClaimedBinding(val root: View) {
    val ivContinue: TextView = root.findViewById(R.id.discover_claimed_continue)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ReferralClaimedBinding {
            val root = inflater.inflate(R.layout.discover_referral_claimed, parent, false)
            if (attachToParent) parent?.addView(root)
            return ReferralClaimedBinding(root)
        }
    }
}
