package app.storeitems

import androidx.recyclerview.widget.RecyclerView

/** One card of the store page's item carousel ([adapter]): the [cardView] it binds items into. */
class ItemViewHolder(val adapter: ItemCarouselAdapter, val cardView: ItemCardView) : RecyclerView.ViewHolder(cardView)
