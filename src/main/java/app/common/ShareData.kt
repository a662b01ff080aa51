package app.common

/** What a share action of the referral screens shares. */
interface ShareData
