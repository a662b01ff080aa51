/*
 * Applies window insets to the favourites screen. The header gets the top inset as its top
 * padding, and the list and the empty state get the bottom bar height plus the bottom inset as
 * their bottom padding.
 */
package app.favorites.item

import app.favorites.item.FavoritesFragment as DiscoverViewModel
import androidx.fragment.app.FragmentActivity
import app.insets.WindowInsets
import com.app.tgtg.activities.main.MainActivity

class FavoritesInsetsCoroutine(
    val owner: DiscoverViewModel,
    val activity: FragmentActivity
) : suspend (WindowInsets) -> Unit {

    override suspend fun invoke(insets: WindowInsets) {
        val binding = owner.binding
        // Insets that arrive while the binding is null are dropped, and nothing is kept for later.
        if (binding != null) {
            binding.header.setPadding(
                binding.header.paddingLeft, insets.top,
                binding.header.paddingRight, binding.header.paddingBottom
            )
            // The other sides keep their current padding. Example: a 56 px bottom bar and a 24 px
            // bottom inset give 80 px.
            binding.favoritesRv.setPadding(
                binding.favoritesRv.paddingLeft, binding.favoritesRv.paddingTop,
                binding.favoritesRv.paddingRight,
                (activity as MainActivity).getBottomBarHeight(true) + insets.bottom
            )
            binding.emptyState.emptyFavoriteContent.setPadding(
                binding.emptyState.emptyFavoriteContent.paddingLeft,
                binding.emptyState.emptyFavoriteContent.paddingTop,
                binding.emptyState.emptyFavoriteContent.paddingRight,
                activity.getBottomBarHeight(true) +
                        insets.bottom
            )
        }
    }
}
