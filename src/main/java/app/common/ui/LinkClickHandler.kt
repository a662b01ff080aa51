/*
 * Passes each clicked link string unchanged to the checkout sheet's onLinkClicked.
 */
package app.common.ui

class LinkClickHandler(
    private val screen: CheckoutBottomSheet,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(link: String) {
        screen.onLinkClicked(link)
    }
}
