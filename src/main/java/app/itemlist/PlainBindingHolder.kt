/*
 * Wraps a plain item binding as a BaseItemHolder with no change callback.
 */
package app.itemlist

import app.binding.PlainItemBinding

class PlainBindingHolder(
    val binding: PlainItemBinding,
) : BaseItemHolder(binding.root)
