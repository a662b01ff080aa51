package app.discover3

/** Where the user stands in the user-referral programme, as the server names it. */
enum class ReferralAcceptanceState {
    PENDING,
    ACCEPTED,
    DECLINED,
}
