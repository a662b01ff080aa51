/*
 * Wraps an item detail binding and change callback as a BaseItemHolder, and exposes a constant
 * default index of zero.
 */
package app.itemlist

import app.binding.ItemDetailBinding

class ItemBindingHolderD(
    val binding: ItemDetailBinding,
    val changedCallback: ItemChangedCallback,
) : BaseItemHolder(binding.root)  {
   companion object {
       const val DEFAULT_INDEX = 0
   }
}
