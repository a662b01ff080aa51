/*
 * Inflates the description section into a parent and keeps a reference to its allergens button.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.app.tgtg.R

/** The description section of the item screen, with its allergens button. */
class ItemCardBinding(val root: LinearLayout) {
    val allergensBtn: Button = root.findViewById(R.id.itemview_allergens_button)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ItemCardBinding {
            // Inflated against parent so it gets that parent's layout params, but not attached;
            // addView then appends it as the last child. The layout's root must be a LinearLayout
            // or the cast fails.
            val view = inflater.inflate(R.layout.itemview_description_module, parent, false) as LinearLayout
            parent.addView(view)
            return ItemCardBinding(view)
        }
    }
}
