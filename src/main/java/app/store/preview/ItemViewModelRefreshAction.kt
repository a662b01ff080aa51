package app.store.preview

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.storeitems.StoreBaseLayout
import com.app.tgtg.model.remote.item.StoreInformation

/**
 * The store page's list: each module is a view made by the page, shown in its own row and bound
 * to [store] when the row is bound.
 */
class ItemViewModelRefreshAction(val store: StoreInformation) :
    ListAdapter<StoreBaseLayout, ItemViewModelRefreshAction.ModuleHolder>(ModuleDiff) {

    class ModuleHolder(val module: StoreBaseLayout) : RecyclerView.ViewHolder(module)

    // Each module is its own view type, so a module view is never handed to another position.
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleHolder {
        val module = getItem(viewType)
        (module.parent as? ViewGroup)?.removeView(module)
        return ModuleHolder(module)
    }

    override fun onBindViewHolder(holder: ModuleHolder, position: Int) {
        holder.module.bindStore(store)
    }

    private object ModuleDiff : DiffUtil.ItemCallback<StoreBaseLayout>() {
        override fun areItemsTheSame(oldItem: StoreBaseLayout, newItem: StoreBaseLayout): Boolean =
            oldItem.rowId == newItem.rowId

        override fun areContentsTheSame(oldItem: StoreBaseLayout, newItem: StoreBaseLayout): Boolean =
            oldItem === newItem
    }
}
