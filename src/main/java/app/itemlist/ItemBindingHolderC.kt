/*
 * Wraps an item binding and change callback as a BaseItemHolder on its root.
 */
package app.itemlist

import app.binding.ItemBinding

class ItemBindingHolderC(
    val binding: ItemBinding,
    val changedCallback: ItemChangedCallback,
) : BaseItemHolder(binding.root) {
}
