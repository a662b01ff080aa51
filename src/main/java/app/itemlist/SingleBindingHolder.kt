/*
 * Wraps an item binding as a BaseItemHolder with no change callback.
 */
package app.itemlist

import app.binding.ItemBinding

class SingleBindingHolder(
    val binding: ItemBinding,
) : BaseItemHolder(binding.root) {
}
