package app.binding

import android.view.View
import android.widget.Button
import com.app.tgtg.R

/** Views of stampcard, the thank-you page after a store was recommended. */
class StoreRecommendedBinding(val root: View) {
    val actionButton: Button = root.findViewById(R.id.actionButton)

    companion object {
        @JvmStatic
        fun bind(view: View): StoreRecommendedBinding = StoreRecommendedBinding(view)
    }
}
