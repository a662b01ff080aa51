package specialrewards

/** The state of a special reward, by the names the backend sends in its status. */
enum class SpecialRewardStatus {
    /** Claimed and waiting to be redeemed before it expires. */
    CLAIMED,
    REDEEMED,
    EXPIRED,
}
