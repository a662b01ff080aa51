/*
 * Holds the compact item binding and callback used when the store layout is on.
 */
package app.itemlist

import app.binding.CompactItemBinding

class StoreItemViewHolder(
    val binding: CompactItemBinding,
    val changedCallback: ItemChangedCallback
) : ItemViewHolder(binding.root)
