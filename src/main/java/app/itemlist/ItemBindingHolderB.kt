/*
 * Wraps an item list binding and change callback as a BaseItemHolder on its root.
 */
package app.itemlist

import app.binding.ItemListBinding

class ItemBindingHolderB(
    val binding: ItemListBinding,
    val changedCallback: ItemChangedCallback,
) : BaseItemHolder(binding.root) {
}
