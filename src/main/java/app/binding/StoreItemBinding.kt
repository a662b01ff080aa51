package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.app.tgtg.R

/**
 * The flash sales row of the store preview (layout 0x7f0d00eb): the flash sale items side by side,
 * a button that leaves the screen, and a browse button that the preview hides.
 */
class StoreItemBinding(
    private val rootView: View,
    val btnBrowseBucket: Button,
    val button: Button,
    val recyclerView: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): StoreItemBinding = StoreItemBinding(
            view,
            view.findViewById(R.id.items_flash_browse),
            view.findViewById(R.id.items_flash_close),
            view.findViewById(R.id.items_flash_list),
        )

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): StoreItemBinding {
            val view = inflater.inflate(R.layout.store_item, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }
    }
}
