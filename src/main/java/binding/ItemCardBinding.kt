package binding

import android.view.View
import com.app.tgtg.R
import com.app.tgtg.customview.FavoriteIconView

/** The views of an item card that its holders reach: the card, its info button and its heart. */
class ItemCardBinding(val root: View) {
    val container: View = root.findViewById(R.id.item_card_container) ?: root
    val info: View = root.findViewById(R.id.item_card_info)
    val favoriteIcon: FavoriteIconView = root.findViewById(R.id.item_card_favorite)
}
