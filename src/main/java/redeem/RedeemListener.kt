package redeem

/** Told when the user taps to redeem an order. */
fun interface RedeemListener {
    fun onRedeemClicked()
}
