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
}
