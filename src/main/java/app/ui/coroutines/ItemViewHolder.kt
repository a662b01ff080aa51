/*
 * Binds a regular item row by handing the row's Item, binding and change callback to
 * ItemCardBinder.
 */
package app.ui.coroutines

import app.binding.ItemBinding2
import app.viewbinding.BindingInflater
import app.favorites.item.ItemCardBinder
import app.favorites.item.ItemChangedCallback
import app.itemlist2.BaseItemViewHolder
import app.itemlist2.ListItem
import com.app.tgtg.model.remote.item.response.Item

class ItemViewHolder(
    itemBinding: ItemBinding2,
    itemChangedCallback: ItemChangedCallback
) : BaseItemViewHolder(itemBinding, itemChangedCallback) {

    /**
     * Declared as BindingInflater, so bind checks that it is an ItemBinding2 before passing it on.
     */
    val binding: BindingInflater = itemBinding
    val itemChangedCallback = itemChangedCallback

    override fun bind(listItem: ListItem?) {
        listItem?.let {
            // A null ListItem or item leaves the row as it was.
            val item = it.item as Item?
            item?.let { currentItem ->
                if (binding is ItemBinding2) {
                    ItemCardBinder(
                        currentItem,
                        binding,
                        itemChangedCallback
                    ).bind()
                }
            }
        }
    }
}
