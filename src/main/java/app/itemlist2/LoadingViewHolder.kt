/*
 * Holds the loading row's view; the adapter binds nothing to it.
 */
package app.itemlist2

import app.binding.LoadItemBinding

class LoadingViewHolder(loadItemBinding: LoadItemBinding) : ItemViewHolder(loadItemBinding.root)
