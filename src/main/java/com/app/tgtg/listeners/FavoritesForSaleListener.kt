package com.app.tgtg.listeners

/** A host screen that marks its Favorites tab while a favourite store has bags for sale. */
interface FavoritesForSaleListener {
    fun setFavoritesForSale(hasFavoritesForSale: Boolean)
}
