package app.binding

import android.view.View
import android.widget.ImageView
import com.app.tgtg.R

/** Views of the flash-sale store logo (layout layout_flash_sales_logo): the logo and the images shown while the sale is out of time. */
class StoreLogoBinding(val root: View) {
    val ivStoreLogo: ImageView = root.findViewById(R.id.flash_sales_logo_image)
    val ivFlashDisabled: ImageView = root.findViewById(R.id.flash_sales_logo_flash_disabled)
    val ivSeltaRiaRimDisabled: ImageView = root.findViewById(R.id.flash_sales_logo_rim_disabled)

    companion object {
        @JvmStatic
        fun bind(view: View): StoreLogoBinding = StoreLogoBinding(view)
    }
}
