package navcontent

import W.compose
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import tabs.TabItem

/** The badge of a tab's icon (kind 3): the tab's count of news, none when [count] is null. */
class BadgeCountContent(private val kind: Int, private val tab: TabItem, private val count: Int?) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = composer.compose {
        if (count != null) Badge { Text(count.toString()) }
    }
}
