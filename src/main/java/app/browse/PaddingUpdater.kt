package app.browse

import androidx.compose.foundation.layout.WindowInsets

suspend fun PaddingUpdater(p1: WindowInsets, owner: BrowseListFragment) {
    // Does nothing once the binding is null. Only the top padding follows the insets.
    val binding = owner.binding ?: return
    binding.searchAndFilterView.setPadding(binding.searchAndFilterView.paddingLeft, p1.top, binding.searchAndFilterView.paddingRight, binding.searchAndFilterView.paddingBottom)
}
