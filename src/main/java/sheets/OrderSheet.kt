package sheets

/** Which bottom sheet the surprise-bag order screen shows. */
enum class OrderSheet {
    NONE,
    /** The invitation sheet: disabling it, or giving the order back. */
    INVITATION,
    /** The redeem sheet opened by the swipe. */
    REDEEM,
}
