/*
 * Wraps a highlighted item binding and change callback as a BaseItemHolder on its root.
 */
package app.itemlist

import app.binding.HighlightedItemBinding

class ItemBindingHolder(
    val binding: HighlightedItemBinding,
    val changedCallback: ItemChangedCallback,
) : BaseItemHolder(binding.root)
