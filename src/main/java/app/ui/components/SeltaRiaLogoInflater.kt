/*
 * Wraps the static inflate of LayoutFlashSalesLogoBinding as a three-argument function that
 * inflates layout_flash_sales_logo and binds it. The one shared instance serves as the logo view
 * factory in OrderCardContent.
 */
package app.ui.components

import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.tgtg.R
import app.binding.StoreLogoBinding as LayoutFlashSalesLogoBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class SeltaRiaLogoInflater :
    FunctionReferenceImpl(
        3,
        LayoutFlashSalesLogoBinding::class.java,
        "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/app/tgtg/databinding/LayoutFlashSalesLogoBinding;",
        0
    ),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    companion object {
        val instance =
            SeltaRiaLogoInflater()
    }

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): LayoutFlashSalesLogoBinding {
        // Inflation never attaches the view itself. When attachToParent is true, the root is added
        // to parent afterwards, and a null parent then throws through !!.
        val rootView = inflater.inflate(R.layout.layout_flash_sales_logo, parent, false)
        if (attachToParent) {
            parent!!.addView(rootView)
        }
        return LayoutFlashSalesLogoBinding.bind(rootView)
    }

}
