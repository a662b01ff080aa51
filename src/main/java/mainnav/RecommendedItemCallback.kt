package mainnav

import app.di.ActivityLauncher
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * Callbacks for the item a popup recommends; [kind] selects one. 1: close the popup and open the
 * item's page.
 */
class RecommendedItemCallback(
    private val item: BasicItem,
    private val activity: MainActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                activity.dismissOrderPopup()
                ActivityLauncher.openItem(null, activity, item.information.itemId, origin = "store_cancellation")
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
