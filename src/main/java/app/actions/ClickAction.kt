package app.actions

import android.view.View
import app.favorites.item.ItemCardBinder

/**
 * Click handler of an item card; [kind] selects it. 10: a tap on the card opens the item; 16: a tap
 * on the heart toggles the item's favourite state. Both report to the card's ItemChangedCallback.
 */
class ClickAction(private val target: Any, private val kind: Int) : View.OnClickListener, (View) -> Unit {

    override fun onClick(view: View) = invoke(view)

    override fun invoke(view: View) {
        when (kind) {
            10 -> {
                val binder = target as ItemCardBinder
                binder.itemChangedCallback.openItemDetail(binder.item)
            }
            16 -> {
                val binder = target as ItemCardBinder
                binder.itemChangedCallback.onItemBookmarkToggled(binder.item)
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
