package events

import com.app.tgtg.activities.itemview.ItemViewActivity

/**
 * Observer body for a screen's view model events; [kind] picks the event. Kind 9: the item
 * screen's favourite state after a toggle ([target] the item screen, [source] its view model),
 * which both hearts show.
 */
class ViewModelEventHandler(
    private val kind: Int,
    private val target: Any,
    private val source: Any?,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            9 -> {
                val activity = target as ItemViewActivity
                val isFavorite = value as? Boolean ?: return
                activity.viewModel.isFavourite = isFavorite
                activity.binding.favoriteIcon.setIsFavorite(isFavorite, true)
                activity.binding.itemViewFavIcon.setIsFavorite(isFavorite, true, true)
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
