/*
 * Keeps a category card binding and change callback for the adapter's category rows.
 */
package app.itemlist

import app.binding.CategoryCardBinding

class CategoryViewHolder(
    val binding: CategoryCardBinding,
    val changedCallback: ItemChangedCallback
) : ItemViewHolder(binding.root)
