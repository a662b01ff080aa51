package manageaccount

import androidx.annotation.StringRes
import com.app.tgtg.R

/**
 * One entry of the manage-account list; ManageAccountClickHandler opens its screen. [label] names
 * what the entry opens, as its menu row shows it.
 */
enum class ManageAccountAction(@StringRes val label: Int) {
    PROFILE(R.string.profile_menu_account_details),
    PAYMENT(R.string.manage_account_payment_options),
    VOUCHERS(R.string.vouchers_title),
    SPECIAL_REWARDS(R.string.special_rewards_title),
    SETTINGS(R.string.manage_account_settings),
    REFERRAL(R.string.manage_account_invite_friends),
    RECOMMEND_STORES(R.string.manage_account_recommend_store),
    SELL_ONLINE(R.string.manage_account_store_signup),
    SWITCH(R.string.manage_account_go_to_my_store),
    ACCOUNT(R.string.account_help_desk),
    SHOW_ACCOUNT_URL(R.string.help_center_join),
    INSPECT_LAYOUT(R.string.help_center_order_help),
    HIDDEN_STORES(R.string.manage_account_hidden_stores),
    BLOG(R.string.manage_account_the_blog),
    LEGAL(R.string.manage_account_legal),
    ;

    /**
     * The names the menu rows (MenuSelectAction) use for the same entries: the menu sends every
     * entry but SPECIAL_REWARDS, which its own row sends. The three help rows stand for the three
     * entries that open the help centre in one of its three modes.
     */
    companion object {
        @JvmField val ACCOUNT_DETAILS = PROFILE
        @JvmField val PAYMENT_OPTIONS = PAYMENT
        @JvmField val NOTIFICATIONS = SETTINGS
        @JvmField val INVITE_FRIENDS = REFERRAL
        @JvmField val RECOMMEND_STORE = RECOMMEND_STORES
        @JvmField val STORE_SIGNUP = SELL_ONLINE
        @JvmField val GO_TO_MYSTORE = SWITCH
        @JvmField val HELP_CENTER = ACCOUNT
        @JvmField val JOIN_TGTG = SHOW_ACCOUNT_URL
        @JvmField val HELP_WITH_ORDER = INSPECT_LAYOUT
    }
}
