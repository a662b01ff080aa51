/*
 * The adapter binds rows of the base view type here; the item may be null.
 */
package app.itemlist2

import app.viewbinding.BindingInflater

abstract class BaseItemViewHolder constructor(
    itemBinding: BindingInflater,
    adapterCallback: AdapterCallback
) : ItemViewHolder(itemBinding.root) {
    abstract fun bind(item: ListItem?)
}
