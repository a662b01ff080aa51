/*
 * Holds the base item binding and callback for the classic item layout.
 */
package app.itemlist

import app.binding.BaseItemBinding

class ListItemViewHolder(
    val binding: BaseItemBinding,
    val changedCallback: ItemChangedCallback
) : ItemViewHolder(binding.root)
