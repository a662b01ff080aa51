package app.actions

import android.view.View
import app.binding.BannerBinding
import app.common.ViewExtensions
import app.discover3.DiscoverFragment

/**
 * The close button of a banner, chosen by [kind]: 19 closes Discover's panic banner for good
 * ([first] the banner's binding, [second] the fragment).
 */
class BannerCloseAction(private val kind: Int, private val first: Any, private val second: Any) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            19 -> {
                val banner = first as BannerBinding
                val fragment = second as DiscoverFragment
                ViewExtensions.setVisible(banner.banner, false)
                fragment.discoverViewModel.userRepository.panicBannerDismissed = true
            }
        }
    }
}
