package binding

import android.view.View
import android.widget.ImageView
import com.app.tgtg.R

/** The purchase success page's views that its animation reaches: the logo. */
class PurchaseSuccessBinding(val root: View) {
    val logoImage: ImageView = root.findViewById(R.id.purchase_success_logo_image)
}
