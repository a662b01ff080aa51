/*
 * Serves as a one-argument callback for ManageAccountActivity, and index decides what the input
 * means. With index 0 the input must be a NavGraphBuilder, and the handler registers the
 * screen-list destination. With any other index the input must be a ManageAccountAction, and the
 * handler opens the matching screen, web page or launch mode from the activity. Most actions start
 * an activity with the slide-right transition. A few ask for a result through a request code, one
 * flips the stored business-mode flag and finishes, and the blog action depends on connectivity.
 */
package manageaccount

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import app.analytics.AnalyticsAttribute
import app.analytics.AnalyticsEvent
import app.analytics.OptInPlacement
import androidx.core.content.edit
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.common.ActivityTransitions
import app.common.DimensionUtils
import app.compose.screens.ScreenListContent
import app.di.ActivityLauncher
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.AccountDetailsActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmepage.settings.paymentoptions.PaymentOptionsActivity
import com.app.tgtg.activities.tabmepage.settings.specialrewards.SpecialRewardsActivity
import com.app.tgtg.activities.tabmepage.settings.vouchers.VoucherActivity
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginActivity
import com.app.tgtg.activities.tabprofile.c2creferral.v25.InviteFriendsActivity
import com.app.tgtg.activities.tabprofile.legal.LegalActivity
import com.app.tgtg.activities.tabprofile.manageaccount.ManageAccountActivity
import settings.AppSettings2
import tracking.OpenedFromSource

/**
 * Holds no state of its own besides the activity and index. It reads the user, tracking and
 * referral rules through activity.viewModel.
 */
class ManageAccountClickHandler(
    private val activity: ManageAccountActivity,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (index) {
            // The cast throws ClassCastException if index 0 is paired with anything other than a
            // NavGraphBuilder. The registered screen hands each navigation request back to the
            // activity's navigateTo.
            0 -> (input as NavGraphBuilder)
                .composable(route = "screen_list") {
                    ScreenListContent(navigateTo = this@ManageAccountClickHandler.activity::navigateTo)
                }
            else -> {
                // Every non-zero index takes this branch, so the caller must pass a
                // ManageAccountAction here or the cast fails.
                val action = input as ManageAccountAction

                when (action) {
                    // Profile, payment, vouchers, special rewards and hidden stores all follow the
                    // same pattern: a plain start of the target activity with slide-in and
                    // slide-out right animations and no extras.
                    ManageAccountAction.PROFILE ->
                        this@ManageAccountClickHandler.activity.startActivity(Intent(this@ManageAccountClickHandler.activity, AccountDetailsActivity::class.java), ActivityTransitions.getOptions(activity, R.anim.slide_in_right, R.anim.slide_out_right));
                    ManageAccountAction.PAYMENT ->
                        this@ManageAccountClickHandler.activity.startActivity(Intent(this@ManageAccountClickHandler.activity, PaymentOptionsActivity::class.java), ActivityTransitions.getOptions(activity, R.anim.slide_in_right, R.anim.slide_out_right));
                    ManageAccountAction.VOUCHERS ->
                        this@ManageAccountClickHandler.activity.startActivity(Intent(this@ManageAccountClickHandler.activity, VoucherActivity::class.java), ActivityTransitions.getOptions(activity, R.anim.slide_in_right, R.anim.slide_out_right));
                    ManageAccountAction.SPECIAL_REWARDS ->
                        this@ManageAccountClickHandler.activity.startActivity(Intent(this@ManageAccountClickHandler.activity, SpecialRewardsActivity::class.java), ActivityTransitions.getOptions(activity, R.anim.slide_in_right, R.anim.slide_out_right));
                    ManageAccountAction.SETTINGS -> ActivityLauncher.launchFlow(
                        activity = this@ManageAccountClickHandler.activity
                    )
                    ManageAccountAction.REFERRAL -> {
                        // The invite-friends event is sent before the screen opens, with the
                        // manage-account placement as its source, even though the screen itself is
                        // tagged with the profile source below.
                        this@ManageAccountClickHandler.activity.viewModel.trackEvent(AnalyticsEvent.ACTION_INVITE_FRIENDS, AnalyticsAttribute.SOURCE, OptInPlacement.MANAGE_ACCOUNT)
                        val openedFrom = OpenedFromSource.PROFILE.value

                        // The v25 screen is used only when showUserReferral is true. For example,
                        // a user with a mobileUserReferral who has not opted into the incentivized
                        // C2C referral gets the v25 screen, while the same user after opting in
                        // gets the older c2creferral screen.
                        var inviteFriendsIntent =
                            if (this@ManageAccountClickHandler.activity.viewModel.showUserReferral()) {
                                Intent(this@ManageAccountClickHandler.activity, InviteFriendsActivity::class.java)
                            } else {
                                Intent(this@ManageAccountClickHandler.activity, com.app.tgtg.activities.tabprofile.c2creferral.InviteFriendsActivity::class.java)
                            }

                        inviteFriendsIntent.putExtra("openedFrom", openedFrom)

                        this@ManageAccountClickHandler.activity.startActivity(inviteFriendsIntent, ActivityTransitions.getOptions(activity, R.anim.slide_in_right, R.anim.slide_out_right));
                    }
                    // Recommend-stores and sell-online both open StoreLoginActivity with request
                    // code 710 and differ only in which boolean extra is set. The returning result
                    // therefore carries the same code for both.
                    ManageAccountAction.RECOMMEND_STORES ->
                        this@ManageAccountClickHandler.activity.startActivityForResult(
                            Intent(this@ManageAccountClickHandler.activity, StoreLoginActivity::class.java).also { it.putExtra("GO_TO_RECOMMEND_STORE", true) },
                            710,
                            ActivityTransitions.getOptions(activity, R.anim.slide_in_right, R.anim.slide_out_right)
                        );
                    ManageAccountAction.SELL_ONLINE ->
                        this@ManageAccountClickHandler.activity.startActivityForResult(
                            Intent(this@ManageAccountClickHandler.activity, StoreLoginActivity::class.java).also { it.putExtra("GO_TO_STORE_SIGNUP_WEB", true) },
                            710,
                            ActivityTransitions.getOptions(activity, R.anim.slide_in_right, R.anim.slide_out_right)
                        );

                    // A missing isBusinessMode value counts as false, so the first switch stores
                    // true and the next one stores false again. edit without a commit argument
                    // writes asynchronously with apply.
                    ManageAccountAction.SWITCH -> {
                        val pref = AppSettings2.settings
                        pref.edit{putBoolean("isBusinessMode", !pref.getBoolean("isBusinessMode",false))}

                        // RESULT_OK is set before finish so that the activity which opened this
                        // screen receives it when this one closes.
                        this@ManageAccountClickHandler.activity.setResult(Activity.RESULT_OK)
                        this@ManageAccountClickHandler.activity.finish()
                    }

                    // Account, account URL and inspect-layout all call launchMode on the same
                    // launcher and differ only in which single flag is set to true.
                    ManageAccountAction.ACCOUNT -> ActivityLauncher.launchMode(
                        activity = this@ManageAccountClickHandler.activity,
                        toasty = true,
                    )
                    ManageAccountAction.SHOW_ACCOUNT_URL -> ActivityLauncher.launchMode(
                        activity = this@ManageAccountClickHandler.activity,
                        qrCode = true,
                    )
                    ManageAccountAction.INSPECT_LAYOUT ->  ActivityLauncher.launchMode(
                        activity = this@ManageAccountClickHandler.activity,
                        inspectLayout = true,
                    )

                    ManageAccountAction.HIDDEN_STORES ->
                        this@ManageAccountClickHandler.activity.startActivity(Intent(this@ManageAccountClickHandler.activity, HiddenStoresActivity::class.java), ActivityTransitions.getOptions(activity, R.anim.slide_in_right, R.anim.slide_out_right));
                    // The online check comes first: when offline, only a generic error toast is
                    // shown, and neither the blog event is tracked nor the page opened.
                    ManageAccountAction.BLOG ->
                        if (DimensionUtils.isOnline(this@ManageAccountClickHandler.activity.applicationContext)) {
                            val manageAccountViewModel = this@ManageAccountClickHandler.activity.viewModel;
                            manageAccountViewModel.trackEvent(AnalyticsEvent.ACTION_GOTO_BLOG, AnalyticsAttribute.SOURCE, OptInPlacement.MANAGE_ACCOUNT)

                            // The URL is read from the current user on every tap, so the page
                            // follows whatever user data the repository holds at that moment.
                            val url = manageAccountViewModel.userRepository.getUser().blogUrl
                            ActivityLauncher.launchWebPage(
                                activity = this@ManageAccountClickHandler.activity,
                                pageIdentifier = "blog",
                                url = url,
                                title = R.string.manage_account_the_blog
                            )
                        } else {
                            Toast.makeText(this@ManageAccountClickHandler.activity.applicationContext, R.string.common_something_went_wrong, Toast.LENGTH_SHORT).show()
                        }
                    // Legal asks for a result with request code 2, separate from the 710 used for
                    // the store-login flows.
                    ManageAccountAction.LEGAL ->
                        this@ManageAccountClickHandler.activity.startActivityForResult(Intent(this@ManageAccountClickHandler.activity, LegalActivity::class.java), 2, ActivityTransitions.getOptions(activity, R.anim.slide_in_right, R.anim.slide_out_right));
                }
            }
        }
    }
}
