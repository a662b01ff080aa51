package app.itemlist

import app.binding.PositionItemBinding

/**
 * itemPosition is a val captured at construction, so it stays fixed for this holder.
 */
class PositionBindingHolder(
    val binding: PositionItemBinding,
    val itemPosition: Int,
) : BaseItemHolder(binding.root)
