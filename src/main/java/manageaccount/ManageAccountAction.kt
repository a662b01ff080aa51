package manageaccount

/** One entry of the manage-account list; ManageAccountClickHandler opens its screen. */
enum class ManageAccountAction {
    PROFILE,
    PAYMENT,
    VOUCHERS,
    SPECIAL_REWARDS,
    SETTINGS,
    REFERRAL,
    RECOMMEND_STORES,
    SELL_ONLINE,
    SWITCH,
    ACCOUNT,
    SHOW_ACCOUNT_URL,
    INSPECT_LAYOUT,
    HIDDEN_STORES,
    BLOG,
    LEGAL,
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
