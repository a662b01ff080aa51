package app.itemlist2

import app.viewbinding.BindingInflater

/**
 * The adapter binds ITEM_EXTRA_1 to ITEM_EXTRA_5 rows here, and the item may be null.
 */
abstract class ExtraItemViewHolder constructor(
    itemBinding: BindingInflater,
    adapterCallback: AdapterCallback
) : ItemViewHolder(itemBinding.root) {
    abstract fun bind(item: ListItem?)
}
