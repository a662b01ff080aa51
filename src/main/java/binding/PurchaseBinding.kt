package binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.app.tgtg.R

/**
 * The purchase success page (layout purchase_success): its root, which is also the container whose
 * content the share scenes replace, and the bound content. [variant] is the kind its fragment passes.
 */
class PurchaseBinding(
    @JvmField val rootLayout: FrameLayout,
    @JvmField val container: FrameLayout,
    @JvmField val content: PurchaseContentBinding,
    @JvmField val variant: Int,
)

/** The content of the purchase success page (layout purchase_success_content). */
class PurchaseContentBinding(
    @JvmField val root: View,
    @JvmField val title: TextView,
    @JvmField val image: ImageView,
    @JvmField val ivStoreCoverImage: ImageView,
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = PurchaseContentBinding(
            view,
            view.findViewById(R.id.title),
            view.findViewById(R.id.image),
            view.findViewById(R.id.ivStoreCoverImage),
        )
    }
}
