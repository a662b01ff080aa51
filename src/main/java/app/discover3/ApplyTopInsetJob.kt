/*
 * Pads the fragment's root view by the top system-bar inset and keeps its other padding; it does
 * nothing once the binding is gone.
 */
package app.discover3

import app.insets.WindowInsets as SystemBarInsets

internal class ApplyTopInsetJob(private val fragment: DiscoverFragment) : suspend (SystemBarInsets) -> Unit {
    override suspend fun invoke(windowInsets: SystemBarInsets) {
        val binding = fragment.binding ?: return
        binding.root.setPadding(binding.root.paddingLeft, windowInsets.top, binding.root.paddingRight, binding.root.paddingBottom)
    }
}
