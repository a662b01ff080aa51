package quickview

import com.app.tgtg.customview.FavoriteIconView

/** A quick-view card of an item, with its favourite heart. */
class QuickViewCard(val favoriteIcon: FavoriteIconView)
