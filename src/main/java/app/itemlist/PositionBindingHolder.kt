package app.itemlist

import androidx.recyclerview.widget.RecyclerView
import app.binding.PositionItemBinding
import app.common.ViewExtensions
import deeplink.PopupTypeCompanion
import manufacturers.StoryCardHolder

/**
 * itemPosition is a val captured at construction, so it stays fixed for this holder.
 */
class PositionBindingHolder(
    val binding: PositionItemBinding,
    val itemPosition: Int,
) : BaseItemHolder(binding.root) {
    /** The screen the story card reports to. */
    var listener: ItemChangedCallback? = null

    constructor(binding: PositionItemBinding, listener: ItemChangedCallback) : this(binding, RecyclerView.NO_POSITION) {
        this.listener = listener
    }

    /** The story card is laid out: a tap on it opens the about pages from the screen. */
    fun onAboutLayoutReady() {
        val listener = listener ?: return
        ViewExtensions.setOnClick(binding.aboutLayout, PopupTypeCompanion(StoryCardHolder(listener), 20))
    }
}
