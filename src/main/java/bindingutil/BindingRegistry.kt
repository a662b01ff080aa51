package bindingutil

import android.view.View
import binding.PurchaseContentBinding
import com.app.tgtg.R

/** The app's binding lookup, as generated binding code keeps one: [mapper] binds a view by its layout. */
object BindingRegistry {
    @JvmField
    val mapper = BindingMapper()
}

class BindingMapper {
    /** The binding of [view], inflated from the layout [layoutId]; null for a layout with none. */
    fun b(view: View, layoutId: Int): Any? = when (layoutId) {
        R.layout.purchase_success_content -> PurchaseContentBinding.bind(view)
        else -> null
    }
}
