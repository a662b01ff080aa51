/*
 * Builds the state picker's binding. inflate creates the checkout_address layout, then finds the
 * summary text and the state list by id under it.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R

/** Views of the checkout address's state picker (layout checkout_address). */
class CheckoutAddressBinding(
    @JvmField val root: View,
    @JvmField val summaryText: TextView,
    @JvmField val stateList: RecyclerView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CheckoutAddressBinding {
            // Inflated detached, so root is the layout's own view rather than the parent. It is
            // added only when attachToParent is true and a parent exists.
            val root = inflater.inflate(R.layout.checkout_address, parent, false)
            if (attachToParent) parent?.addView(root)
            return CheckoutAddressBinding(root, root.findViewById(R.id.summaryText), root.findViewById(R.id.stateList))
        }
    }
}
