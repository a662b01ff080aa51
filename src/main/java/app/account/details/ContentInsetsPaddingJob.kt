/*
 * Copies the inset object's a and b values into the fragment root's top and bottom padding,
 * keeping left and right. It does nothing while the binding is null.
 */
package app.account.details

import I4.d_2

class ContentInsetsPaddingJob(
    private val fragment: AccountDetailsFragment,
) {
    fun applyInsets(insets: d_2) {
        (fragment.binding)?.root?.let {
            (it).apply {
                setPadding(paddingLeft, insets.a, paddingRight, insets.b)
            }
        }
    }
}
