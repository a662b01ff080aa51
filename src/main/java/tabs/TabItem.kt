package tabs

import W.compose
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource

/** A tab of the bottom bar: its icon when selected and when not. */
data class TabItem(val selectedIcon: Int, val unselectedIcon: Int)

/** A tab's icon (kind 0): the drawable [iconRes]. */
class TabIcon(private val iconRes: Int, private val kind: Int) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = composer.compose {
        Icon(painterResource(iconRes), contentDescription = null)
    }
}
