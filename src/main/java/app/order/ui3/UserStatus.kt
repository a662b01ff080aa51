package app.order.ui3

/** Where the user stands with an order invitation; each state but NONE has its dialog (GENERIC and DISABLE_INVITATION the order screen's offline one). */
enum class UserStatus {
    NONE,
    GENERIC,
    DISABLE_INVITATION,
    REGRET_INVITATION,
    INVITATION_NOT_ACTIVE,
    WRONG_REGION,
}
