// The app's small composables that ScreenContent calls as d3.f_2.x(..).
package d3

import W.compose
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.ui.item2.BannerContent
import com.app.tgtg.model.remote.item.ItemTagInfo

object f_2 {
    /** The item's tags as chips in a row that wraps, 4 dp apart. */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    fun u(tags: List<ItemTagInfo>, composer: Composer, changed: Int) {
        composer.compose {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                tags.forEach { BannerContent.ItemTagChip(it) }
            }
        }
    }
}
