package app.referral

/**
 * One step of the referral's how-it-works list: its [number] and [title], and a button reading
 * [buttonId] that runs [buttonAction] when both are given.
 */
data class ReferralInfoItem(
    val number: String,
    val title: String,
    val buttonId: String? = null,
    val buttonAction: (() -> Unit)? = null,
)
