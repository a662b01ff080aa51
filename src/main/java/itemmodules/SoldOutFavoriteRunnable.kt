package itemmodules

import android.view.View
import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView

/**
 * Posted after the heart of a sold-out item changed ([kind] 0): once the store is a favourite,
 * the sold-out notice steps aside; with the favourite removed it stays.
 */
class SoldOutFavoriteRunnable(
    private val soldOutView: SoldOutStateModuleView,
    private val isFavorite: Boolean,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (kind == 0 && isFavorite) soldOutView.visibility = View.GONE
    }
}
